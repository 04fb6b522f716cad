/*
 * Adds contract image lookup by contract id to the generic DAO operations.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno_img;

public interface ServicoContratoAlunoImgDAO extends IServicoDAO<Ly_contrato_aluno_img> { 
 
    public Ly_contrato_aluno_img buscarContratoAlunoImg(Long idContrato);
    
}
