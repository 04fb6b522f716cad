/*
 * Manages which charges belong to which charge set. It lists memberships with the set description
 * and lists the set definitions. Charges are moved between sets, or added from a user-written
 * query. Charge keys are Long values, and user SQL always goes through testaQuery before running.
 * All writes use the inherited incluir and remover.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoConjCobrancaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_conj_cobranca;
import techne.lyceum.util.TestaQuery;
import techne.lyceum.util.Validacoes;

/* Fim dos imports */

@Service("ServicoConjCobranca")
public class ServicoConjCobrancaDAOImpl extends ServicoConjCobrancaDAOBase implements ServicoConjCobrancaDAO {

	/**
	 * Validates user SQL for charge queries. A non-empty message means the query was rejected.
	 */
	@Autowired
	TestaQuery testaQuery;
	
	@Override
	protected void validarOperacao(Ly_conj_cobranca entidadeVelha, Ly_conj_cobranca entidadeNova, OperacaoDAO operacao) {}

	@Override
	public List<Ly_conj_cobranca> listar(String conj_cobranca) {

		StringBuilder sql = new StringBuilder("SELECT cc.*, dcc.DESCRICAO FROM LY_COBRANCA cob inner join LY_CONJ_COBRANCA cc on cob.COBRANCA = cc.COBRANCA inner join LY_DEF_CONJ_COBRANCA dcc on cc.CONJ_COBRANCA = dcc.CONJ_COBRANCA where 1=1");

		DataMap param = new DataMap();

		// A null or empty set code returns the memberships of every set, ordered by set and then
		// charge.
		if (!Validacoes.ehNullOuVazio(conj_cobranca)) {
			sql.append(" AND cc.CONJ_COBRANCA = :conj_cobranca");
			param.put("conj_cobranca", conj_cobranca);

		}
		sql.append(" ORDER BY CC.CONJ_COBRANCA, CC.COBRANCA ");

		return getRepositorio().buscarSQLDTO(sql.toString(), param, Ly_conj_cobranca.class);

	}

	@Override
	public List<Ly_conj_cobranca> listarConjuntoDeCobrancas() {

		// DESCR joins the set code and description with " - ", in code order.
		StringBuilder sql = new StringBuilder("SELECT *, CONJ_COBRANCA + ' - ' + DESCRICAO AS DESCR FROM LY_DEF_CONJ_COBRANCA ORDER BY CONJ_COBRANCA; ");
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_conj_cobranca.class);
	}
	
	@Override
	public List<Ly_conj_cobranca> listarConjDestino(String conj_cobranca) {
		
		StringBuilder sql = new StringBuilder("SELECT CONJ_COBRANCA, DESCRICAO FROM LY_DEF_CONJ_COBRANCA WHERE 1=1 ");
		DataMap param = new DataMap();

		if (! Validacoes.ehNullOuVazio (conj_cobranca)) {
			// Excludes the current set so it is not listed as a destination for itself. Without a
			// set, every set is returned.
			sql.append(" AND CONJ_COBRANCA != :conj_cobranca ");
			param.put("conj_cobranca", conj_cobranca);
		}
		sql.append("ORDER BY CONJ_COBRANCA");
		
		return getRepositorio().buscarSQLDTO(sql.toString(),param ,Ly_conj_cobranca.class);
	}
	
	@Transactional
	@Override
	public void transfCobrancas(Long[] transferencia, String conj_antigo, String conj_novo) {
		Validacoes.validarCampoObrigatorio(conj_novo, "Conjunto Destino");
		Validacoes.validarCampoObrigatorio(conj_antigo, "Conjunto de Origem");
		
		// A charge already in the destination is skipped and keeps its origin link. Otherwise it
		// is linked to conj_novo first and then unlinked from conj_antigo.
		for (Long cobranca : transferencia) {
			if (!validaConjCobranca(cobranca, conj_novo)) {
				Ly_conj_cobranca novo = new Ly_conj_cobranca();
				novo.setCobranca(cobranca);
				novo.setConj_cobranca(conj_novo);
				incluir(novo);

				Ly_conj_cobranca velho = new Ly_conj_cobranca();
				velho.setCobranca(cobranca);
				velho.setConj_cobranca(conj_antigo);
				remover(velho);
			}
		}
	}

	@Transactional
	private Boolean validaConjCobranca(Long cobranca, String conjunto) {
		
		// Yields true when the charge is already linked to the set.
		String sql = "SELECT 1 FROM LY_CONJ_COBRANCA  WHERE CONJ_COBRANCA = :conjunto  AND COBRANCA = :cobranca ";
		DataMap param = new DataMap();
		param.put("conjunto", conjunto);
		param.put("cobranca", cobranca);
		
		return getRepositorio().existeRegistroSql(sql, param);
	}

	@Override
	public void verificarQuery(String consulta) {
		
		String validaComando = testaQuery.validarConsultaRetornaCobranca(consulta);

		if (!Validacoes.ehNullOuVazio(validaComando)) {
			throw new LyceumException(validaComando);
		}
		// Always throws. The checker's message signals rejection, and "Consulta Válida!" signals
		// success.
		throw new LyceumException("Consulta Válida!");
	}

	@Transactional
	@Override
	public void executarQuery(String consulta, String conjunto) {

		String validaComando = testaQuery.validarConsultaRetornaCobranca(consulta);

		if (Validacoes.ehNullOuVazio(validaComando)) {
			
			DataMap param = new DataMap();
			// The validated text runs unchanged, and only each row's COBRANCA value is used to
			// link that charge to conjunto.
			List<Ly_conj_cobranca> retorno = getRepositorio().buscarSQLDTO(consulta.toString(), param, Ly_conj_cobranca.class);

			for (Ly_conj_cobranca linha : retorno) {
				
				Ly_conj_cobranca novo = new Ly_conj_cobranca();
				novo.setCobranca(linha.getCobranca());
				novo.setConj_cobranca(conjunto);
				incluir(novo);
			}
			return;
		}
		// Reached only when the checker returned a message, and nothing has been inserted by that
		// point.
		throw new LyceumException("A Consulta é Inválida, use o botão Testar Query para mais detalhes");
	}
}
