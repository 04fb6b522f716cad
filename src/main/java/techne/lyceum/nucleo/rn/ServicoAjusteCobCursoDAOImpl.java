/*
 * Spring service for LY_AJUSTE_COB_CURSO rows, each identified by chave, curso and ordem. listar
 * adds the course name and, through a left join, the turno description, so rows whose turno has no
 * LY_TURNO match are still returned with a null description. incluirNaMao numbers a new row as the
 * next ordem within its chave and curso pair, then hands it to the inherited incluir.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoAjusteCobCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_curso;
import techne.lyceum.util.Validacoes;

@Service("servicoAjusteCobCursoDAO")
public class ServicoAjusteCobCursoDAOImpl extends ServicoAjusteCobCursoDAOBase implements ServicoAjusteCobCursoDAO {

	@Override
	public List<Ly_ajuste_cob_curso> listar(String chave) {
		String sql = "SELECT a.*,c.NOME as nomeCurso, t.DESCRICAO as descricaoTurno FROM LY_AJUSTE_COB_CURSO a \n"
				+ "join LY_CURSO c on a.CURSO=c.CURSO \n"
				+ "left join LY_TURNO t on a.TURNO=t.TURNO \n"
				+ "where 1=1 ";
		
		DataMap param = new DataMap();
		
		// A null or empty chave returns every row. There is no ORDER BY, so the order is whatever
		// the database gives.
		if (!Validacoes.ehNullOuVazio(chave)) {
			sql += "and a.CHAVE = :chave ";
			param.put("chave", chave);			
		}
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_ajuste_cob_curso.class);
	}
	
	@Override
	protected void validarOperacao(Ly_ajuste_cob_curso entidadeVelha, Ly_ajuste_cob_curso entidadeNova, OperacaoDAO operacao) {
		
		// Rejects a row when another row with the same chave, course and a different ordem exists. Turno,
		// curriculo and serie narrow the match only when set, so an empty field matches any stored
		// value.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
        	// The "ordem <> :ordem" condition keeps an update from matching the row being saved,
        	// so resaving a row unchanged does not count as a duplicate.
        	String sql = "select chave from ly_ajuste_cob_curso where chave = :chave and curso = :curso and ordem <> :ordem ";
        	DataMap param = new DataMap();        	
        	param.put("chave", entidadeNova.getChave());
        	param.put("curso", entidadeNova.getCurso());
        	param.put("ordem", entidadeNova.getOrdem());
        	
        	if (!Validacoes.ehNullOuVazio(entidadeNova.getTurno())) {
				sql += "and turno = :turno ";
				param.put("turno", entidadeNova.getTurno());
        	} 
        	
        	if (!Validacoes.ehNullOuVazio(entidadeNova.getCurriculo())) {
				sql += "and CURRICULO = :curriculo ";
				param.put("curriculo", entidadeNova.getCurriculo());
        	} 
        	
        	if (!Validacoes.ehNullOuVazio(entidadeNova.getSerie())) {
				sql += "and SERIE = :serie ";
				param.put("serie", entidadeNova.getSerie());
        	} 
        	
        	if (getRepositorio().existeRegistroSql(sql, param)) {
        		throw new LyceumException(MensagemLyceum.get("ServicoAjusteCobCursoDAO.validarOperacao.registro.igual"));
        	}
        }
	}
	
	

	@Override
	public void incluirNaMao(Ly_ajuste_cob_curso novo) {
		
		// Both values are required because ordem is counted separately for each chave and curso
		// pair.
		Validacoes.validarCampoObrigatorio(novo.getChave(), "Chave");
		Validacoes.validarCampoObrigatorio(novo.getCurso(), "Curso");

		
		// If the stored ordem values for the pair are 1, 2 and 5, max is 5 and primaryKey is 6.
		// With no rows, coalesce turns the null max into 0, which gives 1. The cast makes max
		// compare numbers rather than text.
		String sql = "select 1 + coalesce(max(cast(ordem as numeric)),0) as primaryKey \n"
				+ "from Ly_ajuste_cob_curso \n"
				+ "where chave = :chave and curso = :curso";
		
		DataMap param = new DataMap();
		param.put("chave", novo.getChave());
		param.put("curso", novo.getCurso());
		
		DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
		
		// The value is parsed through its text form, so whatever numeric type the query returns
		// ends up as a Long.
		Long ordem = Long.parseLong(retorno.get("primaryKey").toString());
		
		novo.setOrdem(ordem);
		
		this.incluir(novo);
	}
	
	
}
