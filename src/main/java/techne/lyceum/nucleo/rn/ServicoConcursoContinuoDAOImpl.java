/*
 * Validates and reads LY_CONCURSO_CONTINUO rows, each linking a concurso to one of its partial
 * concursos with an order, a weight and flags. On insert or alter, the validarOperacao hook
 * rejects a row in any of three cases: it points at itself, it reuses another partial's order, or
 * it marks a grade both as substitute and as optional. The three read methods query the same table
 * by concurso code through the repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoConcursoContinuoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_concurso_continuo;

@Service("servicoConcursoContinuoDAO")
public class ServicoConcursoContinuoDAOImpl extends ServicoConcursoContinuoDAOBase
		implements ServicoConcursoContinuoDAO {

	@Override
	protected void validarOperacao(Ly_concurso_continuo entidadeVelha, Ly_concurso_continuo entidadeNova, OperacaoDAO operacao) {
		// Removals skip every check here; only insert and alter are validated.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			
			// A concurso cannot be its own partial; a null partial code throws
			// NullPointerException here rather than the message.
			if(entidadeNova.getConcurso_parcial().equals(entidadeNova.getConcurso())) {
				throw new LyceumException(MensagemLyceum.get("ServicoConcursoContinuoDAO.validaOperacao.concurso.parcial.igual.concurso"));
			}
			
			// Order must be unique per concurso; excluding the row's own partial lets a row be
			// re-saved. Example: partial A holds order 1 in concurso X; saving B at order 1 fails,
			// re-saving A at order 1 passes.
			String sql = " SELECT 1 FROM LY_CONCURSO_CONTINUO WHERE ORDEM = :ordem AND CONCURSO = :concurso AND CONCURSO_PARCIAL <> :concursoParcial ";
			DataMap params = new DataMap();
			params.put("ordem", entidadeNova.getOrdem());
			params.put("concurso", entidadeNova.getConcurso());
			params.put("concursoParcial", entidadeNova.getConcurso_parcial());
			
			Boolean retorno = getRepositorio().existeRegistroSql(sql, params);
			
			if(retorno) {
				throw new LyceumException(MensagemLyceum.get("ServicoConcursoContinuoDAO.validaOperacao.ordem.ja.cadastrada"));
			}
			
			// A partial that replaces a grade cannot also be optional, so both flags equal to "S"
			// are refused.
			if(entidadeNova.getSubstitui_nota().equals("S") && entidadeNova.getFacultativo().equals("S")) {
				throw new LyceumException(MensagemLyceum.get("ServicoConcursoContinuoDAO.validaOperacao.nao.permite.substituicao.concurso.facultativo"));
			}
			
		}
	}
	
	@Override
	public List<Ly_concurso_continuo> listarAvaliacoesPorEtapa(String concurso) {
		String sql = " SELECT cc.CONCURSO, cc.CONCURSO_PARCIAL, C.DESCRICAO, cc.FACULTATIVO, cc.PROVA_DESTINO, "
				+ " cc.ORDEM, cc.Peso, cc.SUBSTITUI_NOTA "
				+ " FROM LY_CONCURSO_CONTINUO cc "
				+ " INNER JOIN LY_CONCURSO c on cc.CONCURSO_PARCIAL = c.CONCURSO "
				+ " WHERE 1 =1 ";
		
		DataMap params = new DataMap();
		
		// A null or empty concurso drops the filter, so rows of every concurso are listed.
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += " AND cc.CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}
		
		sql += " ORDER BY CONCURSO_PARCIAL";
		
		List<Ly_concurso_continuo> retorno = getRepositorio().buscarSQLDTO(sql, params, Ly_concurso_continuo.class);
		
		return retorno;
	}

	@Override
	public Boolean possuiAvaliacaoPorEtapa(String concurso) {
		
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		String sql = "SELECT count(concurso) sum FROM LY_CONCURSO_CONTINUO WHERE CONCURSO = :concurso";
		
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("concurso", concurso);
		DataMap avaliacoes = getRepositorio().buscaResultadoUnicoSql(sql, parameters);
		
		// Any count above zero, such as 3 linked partials, yields true; zero yields false.
		if(avaliacoes.getInteger("sum") > 0) return true;
		else return false;
		
	}


	@Override
	public List<Ly_concurso_continuo> listarConcursoContinuo(String concurso) {

		// Unlike listarAvaliacoesPorEtapa, this method demands a concurso code and never lists the
		// whole table.
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		String sql = "SELECT * FROM LY_CONCURSO_CONTINUO where CONCURSO = :concurso";
		
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("concurso", concurso);
		return getRepositorio().buscarSQLDTO(sql, parameters, Ly_concurso_continuo.class);
	}

	
}
