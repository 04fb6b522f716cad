/*
 * Declares the language data service: a full listing plus a description lookup by language code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_idioma;

public interface ServicoIdiomaDAO 
extends IServicoDAO <Ly_idioma>
{

    public List<Ly_idioma> 
    listar();
    
    public String
    obtemIdiomaPorID(String id); 

}
