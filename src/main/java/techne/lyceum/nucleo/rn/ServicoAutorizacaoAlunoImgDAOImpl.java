/*
 * Spring data-access service for Ly_autorizacao_aluno_img, registered as
 * ServicoAutorizacaoAlunoImgDAO; all of its behaviour comes from its DAO base.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAutorizacaoAlunoImgDAOBase;
import techne.lyceum.nucleo.tabela.Ly_autorizacao_aluno_img;

@Service(value = "ServicoAutorizacaoAlunoImgDAO")
public class ServicoAutorizacaoAlunoImgDAOImpl extends	ServicoAutorizacaoAlunoImgDAOBase implements ServicoAutorizacaoAlunoImgDAO {

	/**
	 * No checks are made for any operation.
	 */
	@Override
	protected void validarOperacao(Ly_autorizacao_aluno_img entidadeVelha,Ly_autorizacao_aluno_img entidadeNova, OperacaoDAO operacao) {

	}

}
