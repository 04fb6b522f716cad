/*
 * A Spring DAO over LY_GESTORES_SERV rows that link a service code to a manager e-mail. Listing
 * requires a service code and never returns null: it yields an empty list when nothing matches.
 * Insertion first checks the service and e-mail fields and that the pair is not already stored,
 * then inserts four columns with a parameterised SQL statement.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoGestoresServDAOBase;
import techne.lyceum.nucleo.tabela.Ly_gestores_serv;
import techne.lyceum.util.Validacoes;

@Service("servicoGestoresServDAO")
public class ServicoGestoresServDAOImpl extends ServicoGestoresServDAOBase implements ServicoGestoresServDAO {

	@Override
	protected void validarOperacao(Ly_gestores_serv entidadeVelha,
			Ly_gestores_serv entidadeNova, OperacaoDAO operacao) {
		
		if(operacao.equals(OperacaoDAO.ALTERACAO)){
			
		}
		else if(operacao.equals(OperacaoDAO.INSERCAO)){
			
		}
		else if(operacao.equals(OperacaoDAO.REMOCAO)){
			
		}
	}

	@Override
	public List<Ly_gestores_serv> listarGestoresServicos(String codServico) {
		// Validates that a service code was given before any query is built.
		Validacoes.validarCampoObrigatorio(codServico, "Serviço");

		String sql = "SELECT * FROM LY_GESTORES_SERV WHERE SERVICO = :codServico";
		
			DataMap param = new DataMap();
			param.put("codServico", codServico);
			
			List<Ly_gestores_serv> retorno = getRepositorio().buscarSQLDTO(sql, param, Ly_gestores_serv.class);
					
		// Turns a null result into a new empty list, so callers can iterate without checking for
		// null.
		return retorno == null || retorno.isEmpty() ? new ArrayList<Ly_gestores_serv>() : retorno;
	}
	
	/**
	 * Returns normally only when no row matches the service and e-mail pair. Otherwise it throws,
	 * which stops the caller before it writes.
	 */
	private void existeRegistro (String codServico, String email){
		Validacoes.validarCampoObrigatorio(codServico, "Serviço");
		Validacoes.validarCampoObrigatorio(email, "Email");
		
		DataMap param = new DataMap();
		param.put("codServico", codServico);
		param.put("email", email);
		
		String sql = "SELECT 1 FROM LY_GESTORES_SERV WHERE SERVICO = :codServico AND E_MAIL = :email";
		
		// SELECT 1 only tests whether a matching row exists and reads no columns.
		if(getRepositorio().existeRegistroSql(sql, param)){
			throw new LyceumException("Este gestor já esta cadastrado para o serviço selecionado.");
		}
	}

	@Override
	public void inserirGestoresServicos(Ly_gestores_serv novo) {
		// Must run first: it checks both key fields and throws on a duplicate pair before any
		// INSERT is issued.
		existeRegistro(novo.getServico(), novo.getE_mail());
		
		DataMap param = new DataMap();
		param.put("codServico", novo.getServico());
		param.put("email", novo.getE_mail());
		// The two delay columns are bound exactly as they come from the entity, with no checks
		// here.
		param.put("passosAtraso", novo.getPassos_atraso());
		param.put("servicoAtraso", novo.getServico_atraso());
		
		String sql = "INSERT INTO LY_GESTORES_SERV (SERVICO, E_MAIL, PASSOS_ATRASO, SERVICO_ATRASO) "
				+ "VALUES (:codServico, :email, :passosAtraso, :servicoAtraso)";
		
		getRepositorio().executaInsert(sql, param);
	}

}
