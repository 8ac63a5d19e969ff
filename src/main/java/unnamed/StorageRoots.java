package unnamed;

import com.motorola.extensions.NANDExt;
import com.motorola.io.file.FileConnection;
import com.motorola.io.file.FileSystemListener;
import com.motorola.io.file.FileSystemRegistry;

import java.io.IOException;
import java.util.Enumeration;

import javax.microedition.io.Connector;

public class StorageRoots extends FileSystemRegistry {

    /**
     * Only checkSecondaryRoot sets this, so it stays false until that method has run.
     */
    public static boolean secondaryRootPresent = false;
    public static String currentRoot;

    public StorageRoots() {
        super();
        // Each construction adds its own listener, and each of them forwards every root event to
        // UiEngine.
        FileSystemRegistry.addFileSystemListener( new FileSystemListenerImpl() );
    }

    private class FileSystemListenerImpl implements FileSystemListener {
        public void rootChanged(int event, String rootName) {
            UiEngine.getInstance().onRootListUpdated(event, rootName);
        }
    }

    /**
     * Returns the text between the last '/' and the last '.'. For example, "/a/pics/cat.jpg" gives
     * "cat" and "/a/p.d/readme" gives "readme". Null or empty input returns null.
     */
    public static String extractBaseName(String path) {
        String baseName = null;
        if (path!=null && path.length()>0) {
            int startIndex = path.lastIndexOf('/')+1;
            int endIndex = path.lastIndexOf('.');
            // A file name without a dot of its own keeps all of its characters.
            if (endIndex < startIndex) endIndex = path.length();
            baseName = path.substring(startIndex, endIndex);
        }
        return baseName;
    }

    /**
     * Find a directory relative to storage root of the file request by path.
     */
    public static String findDirectoryPath(String path) {
        String directoryPath = null;
        String protocolPrefix = findProtocolPrefix(path);
        String rootSegment = findRootSegment(path);
        if (rootSegment!=null) {
            int effectiveEndIndex = path.lastIndexOf('/');
            // findRootSegment may have put in the default "/a/"; when that does not match the text
            // after the prefix, nothing is stripped.
            if ( rootSegment.equals( path.substring(protocolPrefix.length(), protocolPrefix.length() + rootSegment.length()) ) ) {
                directoryPath = path.substring( protocolPrefix.length() + rootSegment.length(), effectiveEndIndex+1 );
            } else {
                directoryPath = path.substring(protocolPrefix.length(), effectiveEndIndex+1);
            }
        }
        String mobilePicturePath = "mobile/picture/";
        if ( !StorageRoots.fileExists(getCurrentRoot()+directoryPath) ) { // If file cannot be found under the path prior to the call, try the usual 'mobile/picture/' directory.
            directoryPath = mobilePicturePath;
            if ( !StorageRoots.fileExists(getCurrentRoot()+mobilePicturePath) ) { // If the 'mobile/picture/' also cannot be found, fall back to the current root
                directoryPath = getCurrentRoot();
            }
        }
        
        return directoryPath;
    }

    public static String findProtocolPrefix(String path) {
        String protocolPrefix = null;
        if (path!=null && path.length()>0) {
            int prefixIndex = path.indexOf("file://");
            if (prefixIndex!=-1) {
                protocolPrefix = path.substring(
                        prefixIndex,
                        prefixIndex+"file://".length()
                );
            } else {
                protocolPrefix = "";
            }
        }
        return protocolPrefix;
    }

    public static String findRootSegment(String path) {
        String rootSegment = null;
        String protocolPrefix = findProtocolPrefix(path);
        if (protocolPrefix!=null) {
            rootSegment = path.substring(
                    path.indexOf('/', protocolPrefix.length()),
                    path.indexOf('/', path.indexOf('/', protocolPrefix.length())+1)+1
            );
            if (rootSegment.length()!="/a/".length()) { // If the segment doesn't have the expected form, fall back to the default root.
                rootSegment = "/a/";
            }
        }
        return rootSegment;
    }

    /**
     * List entries in a directory that match the given filter.
     * @return Enumeration of entries in the directory, or null on failure.
     */
    public static final Enumeration listDirectory(String directoryHere, String filterHere) {
        // Stays null when opening or listing throws IOException or NullPointerException.
        Enumeration entries = null;
        try {
            FileConnection folder = (FileConnection) Connector.open("file://"+directoryHere);
            // Hidden entries are excluded. The listing is taken before the connection is closed, and
            // a failed listing closes it too.
            try {
                entries = folder.list(filterHere, false);
            } finally {
                folder.close();
            }
        } catch (IOException ioe) {
        } catch (NullPointerException npe) {
        }
        return entries;
    }

    /**
     * Finds if there is a secondary storage root available.
     *
     */
    public static void checkSecondaryRoot() {
        // The flag is cleared before the scan, so a "/b/" root that has gone away resets it; the
        // loop stops at the first match.
        Enumeration rootList = listRoots();
        StorageRoots.secondaryRootPresent = false;
        if ( rootList != null ) {
            while ( rootList.hasMoreElements() && !StorageRoots.secondaryRootPresent ) {
                String root = (String) rootList.nextElement();
                if ( "/b/".equals(root) ) {
                    StorageRoots.secondaryRootPresent = true;
                }
            }
        }
    }

    /**
     * Returns 1 only for a path in "/b/" while that root is present, and 0 otherwise, including
     * paths whose segment fell back to "/a/".
     */
    public static int getStorageType(String path) {
        int type = 0;
        if ("/b/".equals(StorageRoots.findRootSegment(path)) && StorageRoots.secondaryRootPresent) {
            type = 1;
        }
        return type;
    }
    
    public static String getCurrentRoot() {
        return currentRoot;
    }
    public static void setCurrentRoot(String root) {
        currentRoot = root;
    }
    
    /**
     * Falls back to "/a/" when NANDExt reports an empty root or throws.
     */
    public static String getUserRootPath() {
        String userRoot = "";
        try {
            userRoot = NANDExt.getUserRoot();
        } catch (IOException e) {
            Log.log((byte) 3, "IOException " + e);
        } catch (Exception e) {
            Log.log((byte) 3, "Exception " + e);
        }
        if (userRoot.length()>0) {
            return userRoot;
        }
        return "/a/";
    }
    public static String getSecondaryRoot() {
        return "/b/";
    }
    
    /**
     * Any exception from opening or querying is logged and reported as false, so a missing file
     * and an unreadable one look the same.
     */
    public static boolean fileExists(String pathHere) {
        boolean fileExists=false;
        try {
            FileConnection fileCon = (FileConnection) Connector.open("file://" + pathHere);
            boolean exists=fileCon.exists();
            fileCon.close();
            fileExists=exists;
        } catch (IOException e) {
            Log.log((byte) 3, "IOException " + e);
        } catch (NullPointerException e) {
            Log.log((byte) 3, "NullPointerException " + e);
        } catch (SecurityException e) {
            Log.log((byte) 3, "SecurityException " + e);
        } catch (Exception e) {
            Log.log((byte) 3, "Exception " + e);
        }
        return fileExists;
    }
}
