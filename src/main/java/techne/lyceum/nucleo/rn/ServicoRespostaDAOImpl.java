/*
 * Lists answers from Ly_resposta, optionally only those whose TIPO_OBJETO is 'DOCENTE' and whose
 * CODIGO equals the given teacher code. validarOperacao adds no rule to the base save cycle.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoRespostaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_resposta;
import techne.lyceum.util.Validacoes;

/**
 * Servico DAO implementação para a entidade Resposta
 */
@Service("servicoRespostaDAO")
public class ServicoRespostaDAOImpl extends ServicoRespostaDAOBase implements ServicoRespostaDAO {


	@Override
	public List<Ly_resposta> listar(Long docente) {
		String sql = "select * from Ly_resposta where 1=1 ";
		
		DataMap param = new DataMap();
		// A null or empty teacher code leaves out both conditions, so every answer of every object
		// type is returned.
		if(!Validacoes.ehNullOuVazio(docente)){
			sql += "and TIPO_OBJETO = 'DOCENTE' and CODIGO = :docente ";
			param.put("docente", docente);
		}
		
		List<Ly_resposta> resultado = getRepositorio().buscarSQLDTO(sql, param, Ly_resposta.class);
		
		return resultado;
	}

	@Override
	protected void validarOperacao(Ly_resposta entidadeVelha, Ly_resposta entidadeNova, OperacaoDAO operacao) {
		
	}
}
