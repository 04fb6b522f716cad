/*
 * Reads removed-contract image rows by key, mapping a native SQL row onto the table entity. The
 * insert/update validation hook is left empty, so no key is generated and no check is made there.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoContrAluImgRemovDAOBase;
import techne.lyceum.nucleo.tabela.Ly_contr_alu_img_remov;
import techne.lyceum.util.Validacoes;

/**
 * Implementação do serviço de acesso a DAO de imagem de contrato removido.
 */
@Service(value = "servicoContratoRemovidoImgDAO")
public class ServicoContratoRemovidoImgDAOImpl extends ServicoContrAluImgRemovDAOBase
		implements
			ServicoContratoRemovidoImgDAO {

	@Override
	protected void validarOperacao(final Ly_contr_alu_img_remov entidadeVelha,
			final Ly_contr_alu_img_remov entidadeNova, final OperacaoDAO operacao) {
	}
	
	
	/**
	 * Busca o contrato removido com a imagem.
	 */
	@Override
	public Ly_contr_alu_img_remov buscarContratoRemovidoImg(Long chave) {
		// The key is passed to the shared required-field validation before any query, with the
		// label used to name the field.
		Validacoes.validarCampoObrigatorio(chave, "Chave do Contrato do Aluno");
		
		String sql = "select * from Ly_contr_alu_img_remov where chave = :chave";
		
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("chave", chave);
		
		// The :chave placeholder is bound from the map, and the single matching row is mapped onto
		// Ly_contr_alu_img_remov.
		return (Ly_contr_alu_img_remov) getRepositorio().buscarResultadoUnicoSQLDTO(sql,  param, Ly_contr_alu_img_remov.class);
	}
	
	
	
	
}
