/*
 * Builds the queries over LY_OFERTA_CURSO for lookups, listings and validity checks, and inserts
 * an offer's subject options. Each listing starts from SQL (whole rows, mapped to Ly_oferta_curso)
 * or SQL_SRC (four columns as DataMaps). It then pipes the StringBuilder and one parameter map
 * through nested f calls, which add a condition only for a present value. Finally lista or mapas
 * appends the fixed ORDER BY and runs the query. Whether an offer belongs to a selection process
 * is read from CONCURSO being null or not.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.ServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.util.Validacoes;

/**
 * Data access of LY_OFERTA_CURSO: course offers of selection processes (CONCURSO filled) and of
 * sales (CONCURSO empty). Empty filters are left out of the queries.
 */
@Service("servicoOfertaCursoDAO")
public class ServicoOfertaCursoDAOImpl extends ServicoDAO<Ly_oferta_curso> implements ServicoOfertaCursoDAO {

	private static final String SQL = " SELECT OC.* FROM LY_OFERTA_CURSO OC WHERE 1 = 1 ";
	/**
	 * Just the code, the two descriptions and CONCURSO, enough for lookup lists.
	 */
	private static final String SQL_SRC = " SELECT OC.OFERTA_DE_CURSO, OC.DESCRICAO_ABREV, OC.DESCRICAO_COMPL, OC.CONCURSO FROM LY_OFERTA_CURSO OC WHERE 1 = 1 ";
	/**
	 * Restricts to offers whose sub-group belongs to the given grupo, bound under the fixed name
	 * :grupo.
	 */
	private static final String GRUPO = " AND OC.ID_SUB_GRUPO_OFERTA IN (SELECT S.ID_SUB_GRUPO_OFERTA FROM LY_SUB_GRUPO_OFERTA S WHERE S.GRUPO_OFERTA = :grupo) ";

	public String getTabela() {
		return "LY_OFERTA_CURSO";
	}

	/** Adds "AND OC.coluna op :pN" when valor is given. */
	private static StringBuilder f(StringBuilder sql, DataMap p, String coluna, String op, Object valor) {
		// Parameter names come from the map size: p0, p1 and so on. Each bound value grows the map
		// by one, so names never repeat. Column and operator are always code constants; only valor
		// is bound.
		if (!Validacoes.ehNullOuVazio(valor)) {
			String nome = "p" + p.size();
			sql.append(" AND OC.").append(coluna).append(' ').append(op).append(" :").append(nome).append(' ');
			// For LIKE the value is wrapped for a substring match: "eng" is bound as "%eng%".
			p.put(nome, "LIKE".equals(op) ? "%" + valor + "%" : valor);
		}
		// Returning sql allows nesting; the innermost call runs first, so its condition comes
		// first in the text.
		return sql;
	}

	private static StringBuilder grupo(StringBuilder sql, DataMap p, String grupo) {
		if (!Validacoes.ehNullOuVazio(grupo)) {
			sql.append(GRUPO);
			p.put("grupo", grupo);
		}
		return sql;
	}

	private List<Ly_oferta_curso> lista(StringBuilder sql, DataMap p, QueryAttributes qa) {
		// Entity listings always sort by offer code, and qa is passed to the repository along with
		// the query.
		return getRepositorio().buscarSQLDTO(sql.append(" ORDER BY OC.OFERTA_DE_CURSO ").toString(), p, Ly_oferta_curso.class, qa);
	}

	private List<DataMap> mapas(StringBuilder sql, DataMap p) {
		// DataMap listings always sort by the full description.
		return getRepositorio().buscarSqlMap(sql.append(" ORDER BY OC.DESCRICAO_COMPL ").toString(), p);
	}

	public List<Ly_oferta_curso> listarOfertaCurso(Long oferta, String curso, String turno, Short ano, Byte periodo, QueryAttributes qa) {
		DataMap p = new DataMap();
		// Worked chain: with only curso "ADM" and ano 2024 given, the text gains AND OC.CURSO =
		// :p0 and AND OC.ANO_INGRESSO = :p1, and the map holds exactly p0 and p1.
		StringBuilder sql = f(f(f(new StringBuilder(SQL), p, "OFERTA_DE_CURSO", "=", oferta), p, "CURSO", "=", curso), p, "TURNO", "=", turno);
		return lista(f(f(sql, p, "ANO_INGRESSO", "=", ano), p, "PER_INGRESSO", "=", periodo), p, qa);
	}

	public List<Ly_oferta_curso> listar(Long oferta, Long subGrupo, String curso, String turno, String curriculo, Short ano, Byte periodo, String descricao) {
		DataMap p = new DataMap();
		StringBuilder sql = f(f(f(new StringBuilder(SQL), p, "OFERTA_DE_CURSO", "=", oferta), p, "ID_SUB_GRUPO_OFERTA", "=", subGrupo), p, "CURSO", "=", curso);
		sql = f(f(f(f(sql, p, "TURNO", "=", turno), p, "CURRICULO", "=", curriculo), p, "ANO_INGRESSO", "=", ano), p, "PER_INGRESSO", "=", periodo);
		return lista(f(sql, p, "DESCRICAO_COMPL", "LIKE", descricao), p, null);
	}

	public List<Ly_oferta_curso> listar(String curso, String descricao, Long oferta, String ano, String periodo, String turno, String tipoCurso,
			String abertura, String nivel, Long subGrupo, Long unidade, Short anoIngresso, Byte perIngresso, Boolean porVendas, Boolean destaque) {
		DataMap p = new DataMap();
		StringBuilder sql = f(f(f(new StringBuilder(SQL), p, "CURSO", "=", curso), p, "DESCRICAO_COMPL", "LIKE", descricao), p, "OFERTA_DE_CURSO", "=", oferta);
		sql = f(f(f(f(sql, p, "ANO_INGRESSO", "=", ano), p, "PER_INGRESSO", "=", periodo), p, "TURNO", "=", turno), p, "ID_SUB_GRUPO_OFERTA", "=", subGrupo);
		// ano (text) and anoIngresso (Short) both filter ANO_INGRESSO, and the two periods both
		// filter PER_INGRESSO; when both of a pair are given, both conditions apply.
		sql = f(f(sql, p, "ANO_INGRESSO", "=", anoIngresso), p, "PER_INGRESSO", "=", perIngresso);
		// porVendas true keeps only sales offers, those without a CONCURSO.
		return lista(Boolean.TRUE.equals(porVendas) ? sql.append(" AND OC.CONCURSO IS NULL ") : sql, p, null);
	}

	public Ly_oferta_curso buscar(Long oferta) {
		return getRepositorio().buscarPorId(oferta, Ly_oferta_curso.class);
	}

	public Ly_oferta_curso obterOfertaCurso(Long oferta) {
		return buscar(oferta);
	}

	public List<DataMap> listarOfertaCursoSrc(Long oferta, String descricao, String concurso) {
		DataMap p = new DataMap();
		return mapas(f(f(f(new StringBuilder(SQL_SRC), p, "OFERTA_DE_CURSO", "=", oferta), p, "DESCRICAO_COMPL", "LIKE", descricao), p, "CONCURSO", "=", concurso), p);
	}

	public List<DataMap> listarOfertaCursoSrc(String descricao, String concurso, String ano, String periodo) {
		DataMap p = new DataMap();
		StringBuilder sql = f(f(new StringBuilder(SQL_SRC), p, "DESCRICAO_COMPL", "LIKE", descricao), p, "CONCURSO", "=", concurso);
		return mapas(f(f(sql, p, "ANO_INGRESSO", "=", ano), p, "PER_INGRESSO", "=", periodo), p);
	}

	public List<DataMap> listarOfertasDoCursoLov(String grupo, Long oferta, Long subGrupo, String concurso, Short ano, Byte periodo) {
		DataMap p = new DataMap();
		StringBuilder sql = f(f(grupo(new StringBuilder(SQL_SRC), p, grupo), p, "OFERTA_DE_CURSO", "=", oferta), p, "ID_SUB_GRUPO_OFERTA", "=", subGrupo);
		return mapas(f(f(f(sql, p, "CONCURSO", "=", concurso), p, "ANO_INGRESSO", "=", ano), p, "PER_INGRESSO", "=", periodo), p);
	}

	public List<DataMap> listarOfertasDoCursoLovVendas(Long oferta, String descricao, String curso, String unidadeFisica, Short ano, Byte periodo) {
		DataMap p = new DataMap();
		// Sales lookup: only offers without a CONCURSO.
		StringBuilder sql = f(f(new StringBuilder(SQL_SRC).append(" AND OC.CONCURSO IS NULL "), p, "OFERTA_DE_CURSO", "=", oferta), p, "DESCRICAO_COMPL", "LIKE", descricao);
		sql = f(f(sql, p, "CURSO", "=", curso), p, "UNIDADE_FISICA", "=", unidadeFisica);
		return mapas(f(f(sql, p, "ANO_INGRESSO", "=", ano), p, "PER_INGRESSO", "=", periodo), p);
	}

	public List<DataMap> listarOfertaCursoPorConcurso(Long oferta, String descricao, String concurso) {
		DataMap p = new DataMap();
		// Only offers tied to a selection process.
		StringBuilder sql = new StringBuilder(SQL_SRC).append(" AND OC.CONCURSO IS NOT NULL ");
		return mapas(f(f(f(sql, p, "OFERTA_DE_CURSO", "=", oferta), p, "DESCRICAO_COMPL", "LIKE", descricao), p, "CONCURSO", "=", concurso), p);
	}

	/** The subjects of the offer's curriculum (of its series, if it has one) become a new option of the offer. */
	public void insereGradeOpcoesOferta(Long oferta) {
		// When the offer has no series, subjects of every series of the curriculum are taken.
		inserirOpcoes(oferta, "LY_GRADE G ON G.CURSO = OC.CURSO AND G.TURNO = OC.TURNO AND G.CURRICULO = OC.CURRICULO"
				+ " AND (OC.SERIE IS NULL OR G.SERIE_IDEAL = OC.SERIE) ");
	}

	/** The subjects of the discipline groups offered for the offer's curriculum, year and period become a new option of the offer. */
	public void insereGruposDisciplinaOpcoesOferta(Long oferta) {
		inserirOpcoes(oferta, "LY_OFERTA_DISC_GRUPO G ON G.CURSO = OC.CURSO AND G.TURNO = OC.TURNO AND G.CURRICULO = OC.CURRICULO"
				+ " AND G.ANO = OC.ANO_INGRESSO AND G.PERIODO = OC.PER_INGRESSO AND (OC.SERIE IS NULL OR G.SERIE = OC.SERIE) ");
	}

	/**
	 * Copies subjects into LY_OPCOES_OFERTA in one INSERT ... SELECT and needs an offer code. The
	 * option number is a scalar subquery over the offer's stored options and is the same for every
	 * inserted row: with options 1 and 2 stored, all new rows get 3, and with none they get 1.
	 * DISTINCT drops repeated subjects, and an offer with no matching subjects inserts nothing.
	 */
	private void inserirOpcoes(Long oferta, String origem) {
		Validacoes.validarCampoObrigatorio(oferta, "Oferta de Curso");
		DataMap p = new DataMap();
		p.put("oferta", oferta);
		getRepositorio().executaSQL("INSERT INTO LY_OPCOES_OFERTA (OFERTA_DE_CURSO, FACULDADE, OPCAO, DISCIPLINA, ANO, SEMESTRE)"
				+ " SELECT DISTINCT OC.OFERTA_DE_CURSO, C.FACULDADE,"
				+ " (SELECT COALESCE(MAX(O.OPCAO), 0) + 1 FROM LY_OPCOES_OFERTA O WHERE O.OFERTA_DE_CURSO = :oferta), G.DISCIPLINA, OC.ANO_INGRESSO, OC.PER_INGRESSO"
				+ " FROM LY_OFERTA_CURSO OC INNER JOIN LY_CURSO C ON C.CURSO = OC.CURSO INNER JOIN " + origem + " WHERE OC.OFERTA_DE_CURSO = :oferta", p);
	}

	public List<Ly_oferta_curso> listarOfertaCursoDoConcurso(String concurso, String area, String ff01, String ff02, String ff03, String ff04,
			String ff05, String ff06, String ff07, String ff08, String ff09, String ff10) {
		DataMap p = new DataMap();
		StringBuilder sql = f(f(new StringBuilder(SQL), p, "CONCURSO", "=", concurso), p, "AREA", "=", area);
		String[] ff = { ff01, ff02, ff03, ff04, ff05, ff06, ff07, ff08, ff09, ff10 };
		// String.format pads to two digits, so 1 gives FL_FIELD_01 and 10 gives FL_FIELD_10. f
		// changes sql in place, so its result can be ignored here.
		for (int i = 0; i < ff.length; i++)
			f(sql, p, String.format("FL_FIELD_%02d", i + 1), "=", ff[i]);
		return lista(sql, p, null);
	}

	public List<Ly_oferta_curso> listarOutrasOfertas(Long oferta, boolean comConcurso, QueryAttributes qa) {
		DataMap p = new DataMap();
		// A null oferta skips the <> filter, so every offer of the chosen kind is listed.
		StringBuilder sql = new StringBuilder(SQL).append(comConcurso ? " AND OC.CONCURSO IS NOT NULL " : " AND OC.CONCURSO IS NULL ");
		return lista(f(sql, p, "OFERTA_DE_CURSO", "<>", oferta), p, qa);
	}

	public List<Ly_oferta_curso> listarOfertasCursoProcSeletivo(String oferta, String descricao) {
		DataMap p = new DataMap();
		StringBuilder sql = new StringBuilder(SQL).append(" AND OC.CONCURSO IS NOT NULL ");
		// The text code is parsed with Long.valueOf, so a non-numeric value throws
		// NumberFormatException; null or empty means no code filter.
		return lista(f(f(sql, p, "OFERTA_DE_CURSO", "=", Validacoes.ehNullOuVazio(oferta) ? null : Long.valueOf(oferta)), p, "DESCRICAO_COMPL", "LIKE", descricao), p, null);
	}

	public List<Ly_oferta_curso> listarOfertaProcessoSeletivo(Long oferta) {
		// A null code lists every selection-process offer.
		return listarOfertasCursoProcSeletivo(oferta == null ? null : oferta.toString(), null);
	}

	public List<Ly_oferta_curso> listar(String descricao, Boolean porVendas, Boolean comConcurso) {
		DataMap p = new DataMap();
		StringBuilder sql = f(new StringBuilder(SQL), p, "DESCRICAO_COMPL", "LIKE", descricao);
		if (Boolean.TRUE.equals(porVendas))
			sql.append(" AND OC.CONCURSO IS NULL ");
		return lista(Boolean.TRUE.equals(comConcurso) ? sql.append(" AND OC.CONCURSO IS NOT NULL ") : sql, p, null);
	}

	/** The offer of a subject in a curriculum (LY_GRADE_ELETIVAS checks that none exists). */
	public Ly_oferta_curso obter(String disciplina, String curso, String turno, String curriculo) {
		DataMap p = new DataMap();
		StringBuilder sql = f(f(new StringBuilder(SQL), p, "DISCIPLINA", "=", disciplina), p, "CURSO", "=", curso);
		List<Ly_oferta_curso> l = lista(f(f(sql, p, "TURNO", "=", turno), p, "CURRICULO", "=", curriculo), p, null);
		// The first row in offer-code order is returned, or null when none matches.
		return l.isEmpty() ? null : l.get(0);
	}

	/** Whether the offer exists and today is within its period (DTINI..DTFIM). */
	public Boolean verificaSeOfertaOfertaCursoEhValida(Long oferta) {
		DataMap p = new DataMap();
		p.put("oferta", oferta);
		// A null DTINI or DTFIM leaves that side of the period open; a null or unknown code finds
		// no row and answers false.
		return getRepositorio().existeRegistroSql("SELECT 1 FROM LY_OFERTA_CURSO WHERE OFERTA_DE_CURSO = :oferta"
				+ " AND (DTINI IS NULL OR DTINI <= CURRENT_TIMESTAMP) AND (DTFIM IS NULL OR DTFIM >= CURRENT_TIMESTAMP)", p);
	}

	/** A sales offer (no selection process) within its period can be bought. */
	public Boolean verificaSeOfertaCursoPermiteCompra(Long oferta) {
		Ly_oferta_curso o = buscar(oferta);
		// The check answers false for a missing offer or one with a CONCURSO, and in those cases
		// the period query never runs.
		return o != null && Validacoes.ehNullOuVazio(o.getConcurso()) && verificaSeOfertaOfertaCursoEhValida(oferta);
	}

	public List<Ly_oferta_curso> listarOfertasCursoDestaque(String ano, String periodo, String concurso) {
		DataMap p = new DataMap();
		return lista(f(f(f(new StringBuilder(SQL), p, "ANO_INGRESSO", "=", ano), p, "PER_INGRESSO", "=", periodo), p, "CONCURSO", "=", concurso), p, null);
	}

	public List<DataMap> listarOfertasCurso(String curso, String ano) {
		DataMap p = new DataMap();
		return mapas(f(f(new StringBuilder(SQL_SRC), p, "CURSO", "=", curso), p, "ANO_INGRESSO", "=", ano), p);
	}

	/** Offers from the given entry year on whose period has not ended. */
	public List<DataMap> listarProximasOfertas(Short ano, Boolean porVendas, Boolean comConcurso) {
		DataMap p = new DataMap();
		// Keeps offers whose entry year is at least ano and whose DTFIM is unset or not yet past;
		// a null ano drops only the year filter.
		StringBuilder sql = f(new StringBuilder(SQL_SRC), p, "ANO_INGRESSO", ">=", ano).append(" AND (OC.DTFIM IS NULL OR OC.DTFIM >= CURRENT_TIMESTAMP) ");
		if (Boolean.TRUE.equals(porVendas))
			sql.append(" AND OC.CONCURSO IS NULL ");
		return mapas(Boolean.TRUE.equals(comConcurso) ? sql.append(" AND OC.CONCURSO IS NOT NULL ") : sql, p);
	}

	/** comOuSemConcurso: "C" offers with a selection process, "S" without. apenasAtivos: today within DTINI..DTFIM. */
	public List<Ly_oferta_curso> listarGestaoOfertas(String concurso, String grupo, Long subGrupo, Boolean apenasAtivos, String comOuSemConcurso,
			Date inicio, Date fim, Date inicioInteresse, Date fimInteresse, Short ano, Byte periodo, QueryAttributes qa) {
		DataMap p = new DataMap();
		// The fixed :grupo entry counts toward p.size(), so with a grupo given, concurso is bound
		// as p1; the names still never clash.
		StringBuilder sql = f(f(grupo(new StringBuilder(SQL), p, grupo), p, "CONCURSO", "=", concurso), p, "ID_SUB_GRUPO_OFERTA", "=", subGrupo);
		// Unlike verificaSeOfertaOfertaCursoEhValida, a null DTINI does not count as started here,
		// so such offers are excluded.
		if (Boolean.TRUE.equals(apenasAtivos))
			sql.append(" AND OC.DTINI <= CURRENT_TIMESTAMP AND (OC.DTFIM IS NULL OR OC.DTFIM >= CURRENT_TIMESTAMP) ");
		// Any value other than "C" or "S", null included, leaves CONCURSO unfiltered.
		if ("C".equals(comOuSemConcurso))
			sql.append(" AND OC.CONCURSO IS NOT NULL ");
		else if ("S".equals(comOuSemConcurso))
			sql.append(" AND OC.CONCURSO IS NULL ");
		// Keeps offers inside the ranges: DTINI on or after inicio and DTFIM on or before fim, and
		// likewise for the interest period.
		sql = f(f(f(f(sql, p, "DTINI", ">=", inicio), p, "DTFIM", "<=", fim), p, "DTINI_INTERESSE", ">=", inicioInteresse), p, "DTFIM_INTERESSE", "<=", fimInteresse);
		return lista(f(f(sql, p, "ANO_INGRESSO", "=", ano), p, "PER_INGRESSO", "=", periodo), p, qa);
	}
}
