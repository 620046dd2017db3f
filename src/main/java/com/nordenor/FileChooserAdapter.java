/*
 * Drives a ListView that lets the user browse folders and pick a file or, when hideFiles is set, a
 * folder. loadDirectory rebuilds the items list from the folder listing, the storage volume roots
 * and the saved favorites, saves the folder in shared preferences and sorts the rows. getView then
 * draws each row and tags its clickable views with the row position, so the listeners can route
 * the click back to onItemClicked or toggleFavorite. Clicks either navigate by calling
 * loadDirectory again or report a path through FileSelectedListener. selectedPosition indexes into
 * items, so every change to the list resets it or recomputes it.
 */
package com.nordenor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.core.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

// Item types: 1 storage root, 2 folder without favorite toggle, 3 favorite, 4 current folder,
// 5 parent folder (".."), 6 folder, 7 file
public class FileChooserAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<FileItem> items;
	
	/**
	 * Folder being shown, always ending in the separator so that child names can be appended
	 * directly; "/" is kept as is.
	 */
	String currentPath;
	boolean atRoot;
	/**
	 * When true, files are left out of listings and clicking the current-folder row selects that
	 * folder.
	 */
	boolean hideFiles;
	FileSelectedListener fileSelectedListener;
	DirectoryChangedListener directoryChangedListener;
	/**
	 * Index into items of the highlighted file row, or -1 when there is none; every loadDirectory
	 * resets it.
	 */
	int selectedPosition;
	
	ListView listView;
	
	public FileChooserAdapter(Context context, ListView listView) {
		super();	
		this.context = context;
		hideFiles = false;
		
		fileSelectedListener = null;
		directoryChangedListener = null;
		items = new ArrayList<FileItem>();
		this.listView = listView;
		
		//Find the last folder used, and make sure it still exists. Walk backwards if it doesn't. 
		String lastFolder = getLastFolder();
		File f = new File(lastFolder);
		// Walk-back example: a saved "/a/b/c" that no longer exists becomes "/a/b", then "/a"; in
		// "/a" the last slash is at index 0, which is below 1, so the external storage root is
		// tried next.
		while(!f.exists() || !f.isDirectory()){
			int index = lastFolder.lastIndexOf("/");
			if(index < 1){
				lastFolder = Environment.getExternalStorageDirectory().getAbsolutePath();
			} else{
				lastFolder = lastFolder.substring(0, index);
			}
			f = new File(lastFolder);
		}
		
		loadDirectory(lastFolder);
	}
		
	public void loadDirectory(String directory) {
		// The folder is saved before it is checked, so even a missing folder becomes the next
		// starting point; the constructor's walk-back handles that case.
		saveLastFolder(directory);		
		
		if(directory.equals("/")) {
			currentPath = directory;
		} else {
			currentPath = directory + File.separator; 
		}
		
		// A fresh list replaces the old one, and the selection is dropped because the old
		// positions no longer apply.
		items = new ArrayList<FileItem>();
		boolean permissionError = false;
		selectedPosition = -1;
				
		try {
			File dir = new File(directory);
			// A missing folder leaves the list empty, with no storage, favorite, current or parent
			// rows.
			if(!dir.exists() || !dir.isDirectory()) {
				notifyDataSetChanged();
				return;
			}
			
			File[] files = dir.listFiles();		
			for(File file: files) {
				if(file.isDirectory()) {
					items.add(new FileItem(this, file.getName(), 6));
				} else {
					if(hideFiles == false)
						items.add(new FileItem(this, file.getName(), 7));
				}				
			}			
			
			// A folder that can be read but not written is still listed; only a toast warns about
			// it, after the list is built.
			if(!dir.canWrite())
				permissionError = true;
			
		} catch (Exception e) {
			//For some reason we can't access the current directory (most likely permissions issues)
		} 
			 
		//Add the root of every storage volume that has an app specific files directory.
		File[] storageSpots = ContextCompat.getExternalFilesDirs(context, "");			
		// Null entries are storage volumes that are not currently available, so they are skipped.
		for (int i = 0; i < storageSpots.length; i++) {
			if(storageSpots[i] != null) {
				String root = (storageSpots[i].getAbsolutePath());
				// Each app files path is cut at "/Android/"; for example
				// "/storage/emulated/0/Android/data/pkg/files" gives the volume root
				// "/storage/emulated/0".
				root = root.substring(0, root.indexOf("/Android/"));
				items.add(new FileItem(this, root, 1));
			}
		}
		
		ArrayList<String> favs = FavoriteStore.getAll(context);
		for(int i = 0; i < favs.size(); i++){
			// Favorite rows hold full paths, while folder and file rows hold bare names relative
			// to currentPath.
			items.add(new FileItem(this, favs.get(i), 3));
		}
				
		if(currentPath.equals("/")) {
			atRoot = true;
		} else {
			atRoot = false;
		}

		// The parent and current-folder rows are inserted at index 0, but the sort below decides
		// where they finally appear.
		if(!atRoot) {
			items.add(0, new FileItem(this, "..", 5));
		}

		items.add(0, new FileItem(this, currentPath, 4));
		
		sortItems();
		// Scrolls the list back to the top for the new folder.
		listView.setSelection(0);
		
		if(permissionError) {
			//This directory is not write enabled! Toast error message. 
			Toast toast = Toast.makeText(context, context.getString(R.string.PermissionFolderCantWrite), Toast.LENGTH_SHORT);
			toast.show();
		}		 
	}	
	
	public void sortItems() {
		Collections.sort(items, new FileItemComparator(this));
		this.notifyDataSetChanged();
	}
	
	public void setFileSelectedListener(FileSelectedListener fileSelectedListener) {
		this.fileSelectedListener = fileSelectedListener;
	}
	
	public void setDirectoryChangedListener(DirectoryChangedListener dirChangedListener) {
		this.directoryChangedListener = dirChangedListener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// A new row is inflated on every call and convertView is ignored, so each row starts from
		// the layout's default state.
		View vi = inflater.inflate(R.layout.filechooser_row, parent, false);
		
		FileItem clsItem = items.get(position);		
		
		TextView tvFileName = vi.findViewById(R.id.fc_filename);
		ImageButton typeImage = vi.findViewById(R.id.fc_type);
		ImageButton favoriteImage = vi.findViewById(R.id.fc_fav);
		
		// Every clickable view carries its position as its tag; the listeners read it back to find
		// the item.
		tvFileName.setTag(position);
		favoriteImage.setTag(position);
		typeImage.setTag(position);
		vi.setTag(position);
				
		tvFileName.setText(clsItem.name);
		// Clears the background so that only the current-folder row and the selected row get a
		// colour.
		vi.setBackgroundDrawable(null);
		
		switch(clsItem.type) {
			case 5 : typeImage.setImageResource(R.drawable.ic_folder_black_24dp);
									 favoriteImage.setVisibility(View.GONE);
									 break;
			case 6 : typeImage.setImageResource(R.drawable.ic_folder_black_24dp);
									 favoriteImage.setImageResource(R.drawable.ic_star_border_black_24dp);
									 favoriteImage.setVisibility(View.VISIBLE);
									 break;
			case 7 :typeImage.setImageResource(R.drawable.ic_insert_drive_file_black_24dp);
									 favoriteImage.setVisibility(View.GONE);
									 break;
			case 1 :typeImage.setImageResource(R.drawable.ic_sd_storage_black_24dp);
									 favoriteImage.setImageResource(R.drawable.ic_star_border_black_24dp);
									 favoriteImage.setVisibility(View.GONE);
									 break;
			case 2 : typeImage.setImageResource(R.drawable.ic_folder_black_24dp);
									 favoriteImage.setVisibility(View.GONE);
									 break;
			case 4: typeImage.setImageResource(R.drawable.ic_folder_black_24dp);
									 favoriteImage.setVisibility(View.GONE);		
									 tvFileName.setTypeface(null, Typeface.BOLD);
									 vi.setBackgroundColor(context.getResources().getColor(R.color.ColorBackgroundFolder));
									 break;
			case 3 : typeImage.setImageResource(R.drawable.ic_folder_black_24dp);
									 favoriteImage.setImageResource(R.drawable.ic_star_black_24dp);
									 favoriteImage.setVisibility(View.VISIBLE);
									 break;				
		}

		// The selection highlight is applied after the switch, so it overrides the current-folder
		// colour.
		if(position == selectedPosition)
			vi.setBackgroundColor(context.getResources().getColor(R.color.ColorBackgroundSelected));
				
		// The current-folder row gets a click listener on its name and icon only in folder-only mode.
		if(clsItem.type != 4 || hideFiles) {
			ItemClickListener itemClickListener = new ItemClickListener(this);
			tvFileName.setOnClickListener(itemClickListener);
			typeImage.setOnClickListener(itemClickListener);
		}
		
		// The favorite listener is attached to every row, but the star is visible only for folder
		// rows (6) and favorite rows (3).
		FavoriteClickListener favoriteClickListener = new FavoriteClickListener(this);
		favoriteImage.setOnClickListener(favoriteClickListener);
						
		return vi;
	}
	
	/**
	 * Removes a favorite row (type 3) from the store and the list, or adds the clicked row's full
	 * path as a new favorite. The selected item is captured first and looked up again with indexOf
	 * afterwards, because both removal and sorting shift positions; if it is not found,
	 * selectedPosition becomes -1.
	 */
	private void toggleFavorite(int position){
		FileItem clsItem = items.get(position);
		FileItem selectedItem = selectedPosition < 0 ? null : items.get(selectedPosition);
		
		if(clsItem.type == 3){
			FavoriteStore.remove(context, clsItem.name);
			items.remove(position);
			notifyDataSetChanged();
		} else {
			// Builds the favorite's full path; for example, currentPath "/sdcard/" and the name
			// "Music" give "/sdcard/Music".
			FileItem item = new FileItem(this, currentPath + clsItem.name, 3);
			FavoriteStore.add(context, item.name);
			items.add(item);
			
			sortItems();
		}
		selectedPosition = items.indexOf(selectedItem);
	}
	
	/**
	 * Dispatches on the row type. For the parent row, File.getParent drops the trailing separator,
	 * so "/a/b/" goes to "/a". Types 2 and 4 (unless hideFiles is set) do not navigate, yet
	 * DirectoryChangedListener still fires after every branch, including file clicks.
	 */
	private void onItemClicked(int position) {
		FileItem clsItem = items.get(position);
		
		if(clsItem.type == 4 && hideFiles == true){
			//Selected Folder Clicked
			notifyFileSelected(currentPath);
		} else if(clsItem.type == 5 && !atRoot) {
			//Navigate Back
			loadDirectory((new File(currentPath)).getParent());
		} else if(clsItem.type == 6) {
			//Navigate Sub Folder
			loadDirectory(currentPath + items.get(position).name);
		} else if(clsItem.type == 3) {
			//Navigate To Favorite Folder
			loadDirectory(items.get(position).name);
		} else if(clsItem.type == 1) {
			//Navigate To Storage Folder
			loadDirectory(items.get(position).name);
		} else if (clsItem.type == 7) {
			notifyFileSelected(currentPath + items.get(position).name);
			// The position is stored after the listener is notified; notifyDataSetChanged then
			// redraws the rows so the highlight appears.
			selectedPosition = position;
			this.notifyDataSetChanged();
		}	
		
		if(directoryChangedListener != null) {
			directoryChangedListener.DirectoryChanged();
		}
	}
	
	private void notifyFileSelected(String filePath) {
		if(fileSelectedListener != null) {
			fileSelectedListener.FileSelected(filePath);
		}
	}
	
	public String getCurrentPath(){
		return currentPath;
	}
	
	/**
	 * Precondition: a file row has been selected; when selectedPosition is -1, items.get throws.
	 */
	public String getSelectedFileName(){		
		return items.get(selectedPosition).name;
	}
	
	/**
	 * Uses the same "GENERAL_PREFERENCES" file in which SdCardFile keeps its storage Uri; commit
	 * writes the value synchronously.
	 */
	public void saveLastFolder(String folder){
		SharedPreferences mSettings;
		mSettings = context.getSharedPreferences("GENERAL_PREFERENCES", Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = mSettings.edit();
		mEditor.putString("LASTFOLDER_HISTORY", folder);
		mEditor.commit();
	}
	
	/**
	 * Read by the constructor to reopen the folder that was last shown.
	 */
	public String getLastFolder(){
		SharedPreferences mSettings;
		mSettings = context.getSharedPreferences("GENERAL_PREFERENCES", Context.MODE_PRIVATE);
		String folder = mSettings.getString("LASTFOLDER_HISTORY", "");
		return folder;
	}
	
	/**
	 * Handles clicks on a row's name and icon; the view's tag must be the Integer position set in
	 * getView.
	 */
	class ItemClickListener implements View.OnClickListener {
		FileChooserAdapter fileChooserAdapter;
		
		public ItemClickListener(FileChooserAdapter fileChooserAdapter) {
			super();
			this.fileChooserAdapter = fileChooserAdapter;
		}

		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			fileChooserAdapter.onItemClicked(position);
		}
		
	}

	/**
	 * Handles clicks on a row's star and toggles the favorite state of the tagged row.
	 */
	class FavoriteClickListener implements View.OnClickListener {
		FileChooserAdapter fileChooserAdapter;
		
		public FavoriteClickListener(FileChooserAdapter fileChooserAdapter) {
			super();
			this.fileChooserAdapter = fileChooserAdapter;
		}

		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			fileChooserAdapter.toggleFavorite(position);
		}
		
	}

}
