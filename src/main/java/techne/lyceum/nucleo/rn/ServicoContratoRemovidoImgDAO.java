package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_contr_alu_img_remov;

/**
 * Serviço de acesso a DAO para a tabela 'ly_contr_alu_img_remov'.
 * 
 */
public interface ServicoContratoRemovidoImgDAO extends IServicoDAO<Ly_contr_alu_img_remov> {

	
	/**
	 * The implementation validates chave as a mandatory field.
	 */
	Ly_contr_alu_img_remov buscarContratoRemovidoImg(Long chave);
	
}
