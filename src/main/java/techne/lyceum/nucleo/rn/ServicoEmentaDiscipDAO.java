/*
 * DAO contract for Ly_ementa_discip with lookups by discipline and ementa; buscar and obter take
 * those two keys in opposite orders.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_ementa_discip;

public interface ServicoEmentaDiscipDAO extends IServicoDAO<Ly_ementa_discip> {

    public Ly_ementa_discip buscar(String disciplina, String ementa );
    
    public List<Ly_ementa_discip> listar( String disciplina );
    
    public Ly_ementa_discip obter( String ementa, String disciplina );
}
