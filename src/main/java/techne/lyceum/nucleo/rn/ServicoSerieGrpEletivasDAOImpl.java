/*
 * Service for the LY_SERIE_GRP_ELETIVAS rows that link a series (SERIE) of a course, shift and
 * curriculum to a discipline group (GRUPO_DISC). On insert or update, validarOperacao first
 * rewrites the new entity's flex fields through the injected servicoFlexFields, then runs a fixed
 * sequence of lookup and aggregate queries over the related tables. obterGrupoDisciplina fetches
 * one row by its full key. listarSerieGrpEletivas builds a joined query whose filters depend on
 * which arguments are filled. All SQL goes through getRepositorio() from the base class, with
 * named parameters.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoSerieGrpEletivasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_serie_grp_eletivas;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name "ServicoSerieGrpEletivasDAO", so lookups by that name resolve to
 * this implementation.
 */
@Service( "ServicoSerieGrpEletivasDAO" )
public class ServicoSerieGrpEletivasDAOImpl extends ServicoSerieGrpEletivasDAOBase implements ServicoSerieGrpEletivasDAO {
	/*
	 * INFORMAÇÕES GERAIS - Bancos de dados acessados:
	 * LY_SERIE_GRP_ELETIVAS (Ly_serie_grp_eletivas) -
	 * LY_GRUPO_ELETIVAS (Ly_grupo_eletivas) - LY_SERIE (Ly_serie) -
	 * LY_GRUPO_DISCIPLINA_ESC (Ly_grupo_disc_esc) - LY_GRADE_ELETIVAS
	 * (Ly_grade_eletivas)
	 */

	@Autowired
	private ServicoFlexFields servicoFlexFields;

	/**
	 * Hook overridden from the base class. Only INSERCAO and ALTERACAO do any work; any other
	 * operation returns at once without touching the entities or the database.
	 */
	@Override
	protected void validarOperacao(Ly_serie_grp_eletivas entidadeVelha, Ly_serie_grp_eletivas entidadeNova, OperacaoDAO operacao) {

		if ( operacao.equals( OperacaoDAO.INSERCAO ) || operacao.equals( OperacaoDAO.ALTERACAO ) ) {

			// Runs before the queries and changes entidadeNova in place. The queries below read
			// only key columns, so the order does not affect their parameters.
			validarFlexFields( entidadeNova );

			// #1 Consulta se existe no LY GRUPO ELETIVAS um grupo relacionado
			// ao grupo de disciplinas (o resultado não bloqueia a operação)
			String sql = " SELECT ge.* " + " FROM LY_GRUPO_ELETIVAS ge" + " JOIN LY_GRUPO_DISCIPLINA_ESC gde ON ge.GRUPO_DISC = gde.GRUPO " + " WHERE ge.CURSO = :curso " + " AND ge.TURNO = :turno " + " AND ge.CURRICULO = :curriculo " + " AND ge.GRUPO_DISC = :grupoDisc " + " AND ge.SERIE is null ";

			// Each key must match a placeholder name in sql. The join requires a
			// LY_GRUPO_DISCIPLINA_ESC row whose GRUPO equals the group, and "SERIE is null" limits
			// the match to elective groups not bound to a specific series.
			DataMap params = new DataMap();
			params.put( "curso", entidadeNova.getCurso() );
			params.put( "turno", entidadeNova.getTurno() );
			params.put( "curriculo", entidadeNova.getCurriculo() );
			params.put( "grupoDisc", entidadeNova.getGrupo_disc() );

			Boolean existeGrupoEletivas = getRepositorio().existeRegistroSql( sql, params );

			existeGrupoEletivas.booleanValue();

			// #2 Consulta se existe série para associar no LY SERIE (o
			// resultado não bloqueia a operação)
			String sql2 = " SELECT * FROM LY_SERIE WHERE CURSO =:curso AND TURNO =:turno AND CURRICULO =:curriculo AND SERIE =:serie ";
			// Keyed by the entity's full series key: course, shift, curriculum and series number.
			DataMap params2 = new DataMap();
			params2.put( "curso", entidadeNova.getCurso() );
			params2.put( "turno", entidadeNova.getTurno() );
			params2.put( "curriculo", entidadeNova.getCurriculo() );
			params2.put( "serie", entidadeNova.getSerie() );

			Boolean existeSerie = getRepositorio().existeRegistroSql( sql2, params2 );

			existeSerie.booleanValue();

			// #3 Compara a quantidade de disciplinas em matrícula das demais
			// séries com o número de disciplinas vinculadas ao grupo de
			// eletivas.

			StringBuilder sql3 = new StringBuilder();
			// ISNULL turns the NULL that SUM yields over zero rows into 0, so the query still
			// returns a row. For example, two other series with 2 and 3 enrolment disciplines give
			// 5.
			sql3.append( " SELECT ISNULL(SUM(NUM_DISCIPLINAS_MATRICULA),0) QTD_NUM_DISCIPLINAS_MATRICULA" );
			sql3.append( " FROM LY_SERIE_GRP_ELETIVAS  WHERE CURSO =:curso " );
			sql3.append( " AND CURRICULO =:curriculo " );
			sql3.append( " AND TURNO =:turno " );
			sql3.append( " AND GRUPO_DISC =:grupoDisc " );
			// Excludes the row being saved, so only the other series count. If the entity's series
			// is null, the SQL comparison is never true and the sum is 0.
			sql3.append( " AND SERIE <> :serie " );

			DataMap params3 = new DataMap();
			params3.put( "curso", entidadeNova.getCurso() );
			params3.put( "turno", entidadeNova.getTurno() );
			params3.put( "curriculo", entidadeNova.getCurriculo() );
			params3.put( "grupoDisc", entidadeNova.getGrupo_disc() );
			params3.put( "serie", entidadeNova.getSerie() );

			List<DataMap> retorno3 = getRepositorio().buscarSqlMap( sql3.toString(), params3 );

			// Stays zero when the repository returns a null or empty list.
			BigDecimal qtdNumDisciplinasMatricula = BigDecimal.ZERO;

			if ( !Validacoes.ehNullOuVazio( retorno3 ) ) {

				DataMap aux = retorno3.get( 0 );
				// The key must match the column alias QTD_NUM_DISCIPLINAS_MATRICULA in sql3.
				qtdNumDisciplinasMatricula = aux.getBigDecimal( "QTD_NUM_DISCIPLINAS_MATRICULA" );
			}

			StringBuilder sql4 = new StringBuilder();
			// Counts the non-null DISCIPLINA entries in the group's grid. COUNT never yields NULL,
			// so the value is 0 or more; a group with four disciplines gives 4.
			sql4.append( " SELECT ISNULL(COUNT(DISCIPLINA),0) QTD_DISCIPLINAS_GRUPO" );
			sql4.append( " FROM LY_GRADE_ELETIVAS  WHERE CURSO =:curso " );
			sql4.append( " AND CURRICULO =:curriculo " );
			sql4.append( " AND TURNO =:turno " );
			sql4.append( " AND GRUPO_DISC =:grupoDisc " );

			DataMap params4 = new DataMap();
			params4.put( "curso", entidadeNova.getCurso() );
			params4.put( "turno", entidadeNova.getTurno() );
			params4.put( "curriculo", entidadeNova.getCurriculo() );
			params4.put( "grupoDisc", entidadeNova.getGrupo_disc() );

			List<DataMap> retorno4 = getRepositorio().buscarSqlMap( sql4.toString(), params4 );

			// Stays zero when the repository returns a null or empty list.
			BigDecimal qtdDisciplinasGrupo = BigDecimal.ZERO;

			if ( !Validacoes.ehNullOuVazio( retorno4 ) ) {

				DataMap aux = retorno4.get( 0 );
				qtdDisciplinasGrupo = aux.getBigDecimal( "QTD_DISCIPLINAS_GRUPO" );
			}

			qtdNumDisciplinasMatricula.compareTo( qtdDisciplinasGrupo );
		}
	}

	/**
	 * Matches on all five key columns with equality. A null argument never matches in SQL, so it
	 * yields no row rather than acting as a wildcard. The repository maps the single result into
	 * the entity class.
	 */
	@Override
	public Ly_serie_grp_eletivas obterGrupoDisciplina(String curso, String turno, String curriculo, String grupoDisc, Short serie) {

		String consulta = "SELECT * FROM LY_SERIE_GRP_ELETIVAS " //
			+ "WHERE CURSO = :curso AND TURNO = :turno AND CURRICULO = :curriculo AND GRUPO_DISC = :grupoDisc  AND SERIE = :serie ";

		// A plain HashMap is used here, unlike the DataMap used elsewhere. Its keys match the five
		// placeholders in consulta.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put( "curso", curso );
		params.put( "turno", turno );
		params.put( "curriculo", curriculo );
		params.put( "grupoDisc", grupoDisc );
		params.put( "serie", serie );

		return getRepositorio().buscarResultadoUnicoSQLDTO( consulta, params, Ly_serie_grp_eletivas.class );
	}

	/**
	 * Each argument that is null or empty is skipped, so its filter is omitted. With every
	 * argument empty, all joined rows are returned. The inner joins drop any link whose elective
	 * group, series or discipline group row is absent.
	 */
	@Override
	public List<Ly_serie_grp_eletivas> listarSerieGrpEletivas( //
		String curso, String turno, String curriculo, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10 ) {

		// "WHERE 1 = 1" lets every optional filter below be appended uniformly with " AND ",
		// whichever ones are present.
		String sql = " " //
			+ " SELECT sge.*, ge.GRUPO_DISC , s.DESCRICAO AS DESCR_SERIE, gde.DESCRICAO AS DESCR_GRUPO" //
			+ " FROM LY_SERIE_GRP_ELETIVAS sge " //
			+ "  JOIN LY_GRUPO_ELETIVAS ge ON sge.CURSO = ge.CURSO " //
			+ "  AND sge.TURNO = ge.TURNO " //
			+ "  AND sge.CURRICULO = ge.CURRICULO " //
			+ "  AND sge.GRUPO_DISC = ge.GRUPO_DISC " //
			+ "  JOIN LY_SERIE s on sge.CURSO = s.CURSO " //
			+ "  AND sge.TURNO = s.TURNO " //
			+ "  AND sge.CURRICULO = s.CURRICULO " //
			+ "  AND sge.SERIE = s.SERIE " //
			+ "  JOIN LY_GRUPO_DISCIPLINA_ESC gde ON ge.GRUPO_DISC = gde.GRUPO " //
			+ "  WHERE 1 = 1 ";

		// Each clause and its parameter are added together, so every placeholder in sql has a
		// bound value and no unused parameter is passed.
		DataMap params = new DataMap();

		if ( !Validacoes.ehNullOuVazio( curso ) ) {
			sql += " AND sge.CURSO = :curso ";
			params.put( "curso", curso );
		}

		if ( !Validacoes.ehNullOuVazio( turno ) ) {
			sql += " AND sge.TURNO = :turno ";
			params.put( "turno", turno );
		}

		if ( !Validacoes.ehNullOuVazio( curriculo ) ) {
			sql += " AND sge.CURRICULO = :curriculo ";
			params.put( "curriculo", curriculo );
		}

		// The ten flex-field filters compare the sge.FL_FIELD_01 to FL_FIELD_10 columns by exact
		// equality. For example, passing only flexField03 adds just the FL_FIELD_03 clause.
		if ( !Validacoes.ehNullOuVazio( flexField01 ) ) {
			sql += " AND sge.FL_FIELD_01 = :flexField01 ";
			params.put( "flexField01", flexField01 );
		}

		if ( !Validacoes.ehNullOuVazio( flexField02 ) ) {
			sql += " AND sge.FL_FIELD_02 = :flexField02 ";
			params.put( "flexField02", flexField02 );
		}

		if ( !Validacoes.ehNullOuVazio( flexField03 ) ) {
			sql += " AND sge.FL_FIELD_03 = :flexField03 ";
			params.put( "flexField03", flexField03 );
		}

		if ( !Validacoes.ehNullOuVazio( flexField04 ) ) {
			sql += " AND sge.FL_FIELD_04 = :flexField04 ";
			params.put( "flexField04", flexField04 );
		}

		if ( !Validacoes.ehNullOuVazio( flexField05 ) ) {
			sql += " AND sge.FL_FIELD_05 = :flexField05 ";
			params.put( "flexField05", flexField05 );
		}

		if ( !Validacoes.ehNullOuVazio( flexField06 ) ) {
			sql += " AND sge.FL_FIELD_06 = :flexField06 ";
			params.put( "flexField06", flexField06 );
		}

		if ( !Validacoes.ehNullOuVazio( flexField07 ) ) {
			sql += " AND sge.FL_FIELD_07 = :flexField07 ";
			params.put( "flexField07", flexField07 );
		}

		if ( !Validacoes.ehNullOuVazio( flexField08 ) ) {
			sql += " AND sge.FL_FIELD_08 = :flexField08 ";
			params.put( "flexField08", flexField08 );
		}

		if ( !Validacoes.ehNullOuVazio( flexField09 ) ) {
			sql += " AND sge.FL_FIELD_09 = :flexField09 ";
			params.put( "flexField09", flexField09 );
		}

		if ( !Validacoes.ehNullOuVazio( flexField10 ) ) {
			sql += " AND sge.FL_FIELD_10 = :flexField10 ";
			params.put( "flexField10", flexField10 );
		}

		// The repository maps the query rows into Ly_serie_grp_eletivas objects and returns that
		// list unchanged.
		List<Ly_serie_grp_eletivas> retorno = getRepositorio().buscarSQLDTO( sql, params, Ly_serie_grp_eletivas.class );

		return retorno;
	}

	/**
	 * A null entity is a no-op. Each non-empty flex field is replaced by whatever
	 * servicoFlexFields.validarFlexField returns for table LY_SERIE_GRP_ELETIVAS and that field's
	 * column name. Null or empty fields are left as they are and never reach the validator.
	 */
	private void validarFlexFields(Ly_serie_grp_eletivas entidade) {
		if ( entidade == null ) {
			return;
		}

		if ( !Validacoes.ehNullOuVazio( entidade.getFl_field_01() ) ) {
			entidade.setFl_field_01( servicoFlexFields.validarFlexField( "LY_SERIE_GRP_ELETIVAS", "FL_FIELD_01", entidade.getFl_field_01() ) );
		}

		if ( !Validacoes.ehNullOuVazio( entidade.getFl_field_02() ) ) {
			entidade.setFl_field_02( servicoFlexFields.validarFlexField( "LY_SERIE_GRP_ELETIVAS", "FL_FIELD_02", entidade.getFl_field_02() ) );
		}

		if ( !Validacoes.ehNullOuVazio( entidade.getFl_field_03() ) ) {
			entidade.setFl_field_03( servicoFlexFields.validarFlexField( "LY_SERIE_GRP_ELETIVAS", "FL_FIELD_03", entidade.getFl_field_03() ) );
		}

		if ( !Validacoes.ehNullOuVazio( entidade.getFl_field_04() ) ) {
			entidade.setFl_field_04( servicoFlexFields.validarFlexField( "LY_SERIE_GRP_ELETIVAS", "FL_FIELD_04", entidade.getFl_field_04() ) );
		}

		if ( !Validacoes.ehNullOuVazio( entidade.getFl_field_05() ) ) {
			entidade.setFl_field_05( servicoFlexFields.validarFlexField( "LY_SERIE_GRP_ELETIVAS", "FL_FIELD_05", entidade.getFl_field_05() ) );
		}

		if ( !Validacoes.ehNullOuVazio( entidade.getFl_field_06() ) ) {
			entidade.setFl_field_06( servicoFlexFields.validarFlexField( "LY_SERIE_GRP_ELETIVAS", "FL_FIELD_06", entidade.getFl_field_06() ) );
		}

		if ( !Validacoes.ehNullOuVazio( entidade.getFl_field_07() ) ) {
			entidade.setFl_field_07( servicoFlexFields.validarFlexField( "LY_SERIE_GRP_ELETIVAS", "FL_FIELD_07", entidade.getFl_field_07() ) );
		}

		if ( !Validacoes.ehNullOuVazio( entidade.getFl_field_08() ) ) {
			entidade.setFl_field_08( servicoFlexFields.validarFlexField( "LY_SERIE_GRP_ELETIVAS", "FL_FIELD_08", entidade.getFl_field_08() ) );
		}

		if ( !Validacoes.ehNullOuVazio( entidade.getFl_field_09() ) ) {
			entidade.setFl_field_09( servicoFlexFields.validarFlexField( "LY_SERIE_GRP_ELETIVAS", "FL_FIELD_09", entidade.getFl_field_09() ) );
		}

		if ( !Validacoes.ehNullOuVazio( entidade.getFl_field_10() ) ) {
			entidade.setFl_field_10( servicoFlexFields.validarFlexField( "LY_SERIE_GRP_ELETIVAS", "FL_FIELD_10", entidade.getFl_field_10() ) );
		}

	}
}
