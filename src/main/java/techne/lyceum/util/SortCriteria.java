/*
 * Keeps an ordered list of sort fields, each paired by index with ASC or DESC in a second list;
 * add, remove and clear change both lists together so the pairing holds.
 */
package techne.lyceum.util;

import java.util.ArrayList;
import java.util.List;

public class SortCriteria{
    public static final String ASC = "ASC";
    public static final String DESC = "DESC";
    
    private List<String> valores = new ArrayList<String>();
    private List<String> tiposDeOrdenacao = new ArrayList<String>();
    
    /**
     * Null or empty values are skipped. Only the exact, case-sensitive string DESC gives
     * descending, so desc or null become ASC.
     */
    public void add(String valor, String tipoOrdenacao){
        if(!Validacoes.ehNullOuVazio(valor)){
            valores.add(valor);
            if(tipoOrdenacao != null && tipoOrdenacao.equals(SortCriteria.DESC)){
                tiposDeOrdenacao.add(SortCriteria.DESC);
            }
            else{
                tiposDeOrdenacao.add(SortCriteria.ASC);
            }
        }
    }
    
    public void remove(String valor){
 
        // Only the first occurrence is removed, at the same index in both lists.
        int indice = valores.indexOf(valor);
        if(indice >= 0){
            valores.remove(indice);
            tiposDeOrdenacao.remove(indice);
        }
    }
    
    public String getValor(int indice){
        
        // An index past the end returns null, but a negative index passes this check and get
        // throws IndexOutOfBoundsException.
        if(valores.size() >= indice + 1){
            return valores.get(indice);
        }
        else{
            return null;
        }
    }
    
    public String getTipoDeOrdenacao(int indice){
        if(tiposDeOrdenacao.size() >= indice + 1){
            return tiposDeOrdenacao.get(indice);
        }
        else{
            return null;
        }
    }
    
    public boolean isValid(){
        if(valores != null && !valores.isEmpty()){
            return true;
        }
        else{
            return false;
        }
    }
    
    public int size(){
       return valores.size(); 
    }
    
    public void clear(){
        valores.clear();
        tiposDeOrdenacao.clear();
    }
    
    public String toString(){
            
        String sortCriteria = "[SortCriteria] \n";
        
        
        for(String chave : valores){
            // The type is found with indexOf, so a repeated value prints the type of its first
            // occurrence each time.
            sortCriteria += chave + " " + tiposDeOrdenacao.get(valores.indexOf(chave)) + ",\n";
        }
    
        return sortCriteria;
    }
    
    public List<String> getValores(){
        return this.valores;
    }
    
    /**
     * The setters put in the list as given, so the pairing depends on the caller keeping both
     * lists the same length and order.
     */
    public void setValores(List<String> valores){
        this.valores = valores;
    }
    
    public List<String> getTiposDeOrdenacao(){
        return this.tiposDeOrdenacao;
    }
    
    public void setTiposDeOrdenacao(List<String> tiposDeOrdenacao){
        this.tiposDeOrdenacao = tiposDeOrdenacao;
    }
}
