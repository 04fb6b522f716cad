/*
 * Pairs a DataMapList of rows, held by the superclass, with a separate DataMap of totals kept in
 * the total field. putInTotal and getFromTotal write and read that map by key.
 */
package techne.lyceum.nucleo.td;

import java.util.List;

import techne.data.DataMap;
import techne.data.DataMapList;

public class ListaTotalizadaTD
    extends DataMapList {
    

    // Variáveis de instância --------------------------------------------------

    private DataMap total;
    

    // Construtores ------------------------------------------------------------

    public ListaTotalizadaTD(DataMapList list, DataMap total) {

        super(list);

        // The given map is stored as is; a null here makes putInTotal and getFromTotal throw
        // NullPointerException.
        this.total = total;
        
    }

    public ListaTotalizadaTD(List<DataMap> list, DataMap total) {

        super(list);

        this.total = total;
        
    }
    
    public ListaTotalizadaTD() {
        
        // Only this constructor creates its own empty totals map.
        this.total = new DataMap();
        
    }
    

    // Métodos Getters e Setters -----------------------------------------------

    /**
     * Recupera o mapa total
     * 
     * @return o mapa total
     */
    public DataMap getTotal() {
        return total;
    }

    /** 
     * Define o mapa total.
     *  
     * @param total o mapa total.
     */
    public void setTotal(DataMap total) {
        this.total = total;
    }
    
    
    // Métodos -----------------------------------------------------------------
    
    public void putInTotal(String key, Object value) {
        
        // Writes into whichever map is held now, including one swapped in by setTotal.
        total.put(key, value);
        
    }
    
    public Object getFromTotal(String key) {
        
        return total.get(key);
        
    }
    
}
