/*
 * Supplies the image lookup that contract removal uses to find the image it copies. It runs a
 * parameterized select on id_contrato_aluno and maps the result onto Ly_contrato_aluno_img.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoContratoAlunoImgDAOBase;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno_img;
import techne.lyceum.util.Validacoes;

@Service("servicoContratoAlunoImgDAO")
public class ServicoContratoAlunoImgDAOImpl extends ServicoContratoAlunoImgDAOBase implements ServicoContratoAlunoImgDAO {
	
	/**
	 * Empty, so operations on image rows get no extra validation here.
	 */
	@Override
  protected void validarOperacao(Ly_contrato_aluno_img entidadeVelha, Ly_contrato_aluno_img entidadeNova,
	    OperacaoDAO operacao) {
		
	}

	/**
	 * The id is required and checked before the query runs, and the single row is mapped to the
	 * image entity.
	 */
	@Override
  public Ly_contrato_aluno_img buscarContratoAlunoImg(Long idContrato) {
		Validacoes.validarCampoObrigatorio(idContrato, "Id do Contrato do Aluno");
		String sql = "select * from Ly_contrato_aluno_img where id_contrato_aluno = :idContrato";
		Map<String, Object> param = new HashMap<>();
		param.put("idContrato", idContrato);
	  return (Ly_contrato_aluno_img) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_contrato_aluno_img.class);
  }

}
