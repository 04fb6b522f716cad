package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_status_doc_ingresso;

/**
 * Interface do DAO Ly_status_doc_ingresso. <br>
 * 
 * @see techne.lyceum.nucleo.tabela.Ly_status_doc_ingresso
 */
public interface ServicoStatusDocIngressoDAO extends IServicoDAO<Ly_status_doc_ingresso> {


    /**
     * Retorna uma lista com os status de documento de ingresso, ordenada por status_doc
     * 
     * @return - Lista com os dados de Ly_status_doc_ingresso
     */
    List<Ly_status_doc_ingresso> listar();

}
