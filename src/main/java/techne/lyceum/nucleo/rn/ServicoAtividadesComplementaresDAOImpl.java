/*
 * Spring service for student complementary-activity records. It checks new and changed rows before
 * they are saved, and it runs read-only SQL that joins those records to students, activities,
 * outside institutions and municipalities. validarOperacao acts only on insert and update, and it
 * asks ServicoAtividade whether the activity belongs to the student's course and whether the group
 * is valid. The list methods start from a fixed SELECT and add one AND clause with a named
 * parameter for each non-empty filter. They then add an ORDER BY and pass the text and the
 * parameter map to the inherited repository. The lookup methods read activity types, type
 * descriptions, types linked to a course, shift and curriculum, and institutions.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.rn.dao.ServicoAtividadesComplementaresDAOBase;
import techne.lyceum.nucleo.tabela.Ly_atividades_complementares;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoAtividadesComplementaresDAO")
public class ServicoAtividadesComplementaresDAOImpl extends ServicoAtividadesComplementaresDAOBase implements ServicoAtividadesComplementaresDAO {

	private ServicoOpcoes servicoOpcoes;
	/**
	 * Answers the course-membership and group checks in validarOperacao.
	 */
	private ServicoAtividade servicoAtividade;

	/**
	 * Spring builds this bean through constructor injection.
	 */
	@Autowired
	public ServicoAtividadesComplementaresDAOImpl(Repositorio repositorio, ServicoOpcoes servicoOpcoes, ServicoAtividade servicoAtividade) {
		this.servicoOpcoes = servicoOpcoes;
		this.servicoAtividade = servicoAtividade;
	}

	/**
	 * Deletes skip every check. For insert and update the date rule comes first: an end date
	 * requires a start date that is not later than it. A start later than the end throws, while
	 * equal start and end pass because after() is strict. A missing end date skips both date
	 * checks, so a start date on its own is accepted. The activity must then belong to the
	 * student's course, and a non-empty group must be accepted by ServicoAtividade.
	 */
	@Override
	protected void validarOperacao(Ly_atividades_complementares entidadeVelha, Ly_atividades_complementares entidadeNova, OperacaoDAO operacao) {
		if (OperacaoDAO.ALTERACAO.equals(operacao) || OperacaoDAO.INSERCAO.equals(operacao)) {
			if (entidadeNova.getData_final() != null) {
				if (entidadeNova.getData_inicio() == null) {
					throw new LyceumException(Mensagem.get("secretaria.atividades.complementares.data.fim.preenchida.data.inicio.nula"));					
				}
				if (entidadeNova.getData_inicio().after(entidadeNova.getData_final())) {
					throw new LyceumException(Mensagem.get("secretaria.atividades.complementares.data.inicio.maior.data.fim"));
				}
			}
			// Runs even when both dates are absent, and a false answer stops the save.
			if (!servicoAtividade.verificaSeAtividadePertenceCursoAluno(entidadeNova.getAluno(), entidadeNova.getAtividade())) {
				throw new LyceumException(Mensagem.get("secretaria.atividades.complementares.atividade.nao.pertence.curso.aluno"));
			}
			// A null or empty group is allowed. The empty branch means only a non-empty group that
			// ServicoAtividade rejects reaches the throw.
			if (Validacoes.ehNullOuVazio(entidadeNova.getGrupo()) || servicoAtividade.verificaSeGrupoEhValido(entidadeNova.getGrupo())) {
			} else {
				throw new LyceumException(Mensagem.get("secretaria.atividades.complementares.grupo.invalido"));
			}
		}
	}

	/**
	 * Every filter is optional: a null or empty argument adds no clause, so with all arguments
	 * empty every record joined to its student and activity comes back. queryAttributes is handed
	 * to the repository together with the SQL.
	 */
	@Override
	public List<DataMap> listarAlunosComAtividadesComplementar(String codAluno, String codCurso, Short serie,
			Short ano, Byte periodo, String atividade, String grupo, String codFaculdade, QueryAttributes queryAttributes) {
		
		// The left join keeps records whose institution is null or has no match, with
		// nomeInstituicao and municipioInstituicao null. The comma joins to LY_ALUNO and
		// LY_ATIVIDADES act as inner joins through the WHERE conditions, so a record with no
		// matching student or activity is dropped. The municipality column is built with the +
		// string operator as NOME-UF_SIGLA.
		StringBuilder sql = new StringBuilder(
			"SELECT AC.atv_compl_alu, A.aluno, AC.ano, "    +
			"               AC.periodo, AC.atividade, AC.ch, "    +
			"               AC.instituicao, F.nome_comp as nomeInstituicao, " +
			"               (SELECT M.NOME+'-'+M.UF_SIGLA from MUNICIPIO M where M.CODIGO = F.MUNICIPIO) as municipioInstituicao, " +
			"               AC.data_inicio, AC.data_final, "    +
			"               ATIV.local_ativ as localAtividade, AC.obs, AC.data1, AC.descricao_data1, "    +
			"               AC.data2, AC.descricao_data2, AC.situacao, "    +
			"               AC.avaliacao, AC.grupo, ATIV.descricao as descricao, " +
			"               ATIV.tipo_ativ_compl as tipoAtividade, A.nome_compl as nomeAluno, A.curso " +
			"              FROM  LY_ATIVIDADES_COMPLEMENTARES AC " +
			"                       left join LY_OUTRAS_FACULDADES F " +
			"                         on AC.INSTITUICAO = F.OUTRA_FACULDADE " +
			"                   , LY_ALUNO A, LY_ATIVIDADES ATIV "	+
			"             WHERE AC.ALUNO = A.ALUNO "	+
			"             AND  AC.ATIVIDADE = ATIV.ATIVIDADE "
		);
		
		// Each placeholder appended below needs a map entry of the same name, so a clause and its
		// parameter must be added together.
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(codAluno)) {
			sql.append(" AND A.ALUNO = :codAluno ");
			params.put("codAluno", codAluno);
		}
		if (!Validacoes.ehNullOuVazio(codCurso)) {
			sql.append(" AND A.CURSO = :codCurso ");
			params.put("codCurso", codCurso);
		}
		if (!Validacoes.ehNullOuVazio(serie)) {
			sql.append(" AND SERIE = :serie ");
			params.put("serie", serie);
		}
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql.append(" AND ANO = :ano ");
			params.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql.append(" AND PERIODO = :periodo ");
			params.put("periodo", periodo);
		}
		if (!Validacoes.ehNullOuVazio(atividade)) {
			sql.append(" AND AC.ATIVIDADE = :atividade ");
			params.param("atividade", atividade);
		}
		if (!Validacoes.ehNullOuVazio(grupo)) {
			sql.append(" AND AC.GRUPO = :grupo ");
			params.put("grupo", grupo);
		}
		if (!Validacoes.ehNullOuVazio(codFaculdade)) {
			sql.append(" AND AC.INSTITUICAO = :codFaculdade ");
			params.put("codFaculdade", codFaculdade);
		}

		// Appended after every filter, so rows come grouped by student, then year, period and
		// activity.
		sql.append("  ORDER BY A.ALUNO, AC.ANO, AC.PERIODO, AC.ATIVIDADE ");

		return getRepositorio().buscarSqlMap(sql.toString(), params, queryAttributes);
	}

	/**
	 * The student code is required and is checked first. The other filters depend on grupo: when a
	 * group is given it is the only extra filter, and descricao and cargaHoraria are ignored.
	 * Otherwise description and workload may each narrow the result.
	 */
	@Override
	public List<DataMap> listarAtividadesComplementarPorAluno(String codAluno, String descricao, String cargaHoraria, String grupo) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		StringBuilder sql = new StringBuilder(
			"SELECT AC.atv_compl_alu, A.aluno, AC.ano, "    +
			"               AC.periodo, AC.atividade, AC.ch, "    +
			"               AC.instituicao, F.nome_comp as nomeInstituicao, " +
			"               (SELECT M.NOME+'-'+M.UF_SIGLA from MUNICIPIO M where M.CODIGO = F.MUNICIPIO) as municipioInstituicao, " +
			"               AC.data_inicio, AC.data_final, "    +
			"               ATIV.local_ativ as localAtividade, AC.obs, AC.data1, AC.descricao_data1, "    +
			"               AC.data2, AC.descricao_data2, AC.situacao, "    +
			"               AC.avaliacao, AC.grupo, ATIV.descricao as descricao, " +
			"               ATIV.tipo_ativ_compl as tipoAtividade, A.nome_compl as nomeAluno " +
			"              FROM  LY_ATIVIDADES_COMPLEMENTARES AC " +
			"                       left join LY_OUTRAS_FACULDADES F " +
			"                         on AC.INSTITUICAO = F.OUTRA_FACULDADE " +
			"                   , LY_ALUNO A, LY_ATIVIDADES ATIV "	+
			"             WHERE AC.ALUNO = A.ALUNO "	+
			"             AND  AC.ATIVIDADE = ATIV.ATIVIDADE "
		);
		
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(codAluno)) {
			sql.append(" AND A.ALUNO = :codAluno ");
			params.put("codAluno", codAluno);
		}
		
		if (!Validacoes.ehNullOuVazio(grupo)) {
			sql.append(" AND AC.GRUPO = :grupo ");
			params.put("grupo", grupo);
		} else {
			if (!Validacoes.ehNullOuVazio(descricao)) {
				// The pattern is built inside SQL by string concatenation, so a value such as
				// 'math' matches any description containing it.
				sql.append(" AND ATIV.DESCRICAO LIKE \'%\'+ :descricao +\'%\' ");
				params.put("descricao", descricao);
			}
			if (!Validacoes.ehNullOuVazio(cargaHoraria)) {
				sql.append(" AND AC.CH = :cagraHoraria ");
				// A decimal comma becomes a dot, so '12,5' is bound as '12.5' for the comparison
				// with AC.CH. The map key must match the cagraHoraria placeholder exactly.
				params.put("cagraHoraria", cargaHoraria.replaceAll(",", "."));
			}
		}

		sql.append("  ORDER BY A.ALUNO, AC.ANO, AC.PERIODO, AC.ATIVIDADE ");

		return getRepositorio().buscarSqlMap(sql.toString(), params);
	}

	/**
	 * Lists every activity type with a codigo_descricao column. That column holds the code alone
	 * when the description is null, and otherwise the code, ' - ' and the description; code A with
	 * description X gives 'A - X'.
	 */
	@Override
	public List<DataMap> listarTiposAtividadesComplementares() {
		String sql = 
				"SELECT *,   " + 
				"    CASE WHEN DESCRICAO IS NULL   " + 
				"                THEN TIPO_ATIV_COMPL  " + 
				"                            ELSE TIPO_ATIV_COMPL + ' - ' + DESCRICAO END as codigo_descricao   " + 
				"    FROM LY_TIPO_ATIV_COMPL   " + 
				"                                                   ";
				
		return getRepositorio().buscarSqlMap(sql);
	}

	/**
	 * Returns the type's description, or its code when the description is null. When no row
	 * matches, the result is an empty string rather than null.
	 */
	@Override
	public String obterDescricaoTipoAtividadeComplementar(String tipoAtivCompl) {
		String sql = 
				"SELECT CASE WHEN DESCRICAO IS NULL    " + 
				"         THEN TIPO_ATIV_COMPL    " + 
				"         ELSE DESCRICAO END as descricao   " + 
				"         FROM LY_TIPO_ATIV_COMPL   " + 
				"         WHERE TIPO_ATIV_COMPL = :tipoAtivCompl";
		Map<String, Object> params = new HashMap<>();
		params.put("tipoAtivCompl", tipoAtivCompl);
		DataMap itemMap = getRepositorio().buscaResultadoUnicoSql(sql, params);
		return itemMap == null ? "" : itemMap.getString("descricao");
	}

	/**
	 * All three arguments are always bound, so each filter always applies. The result lists the
	 * types linked to that course, shift and curriculum through LY_ATIV_COMPL_CARGA_HOR, with the
	 * same codigo_descricao column as listarTiposAtividadesComplementares.
	 */
	@Override
	public List<DataMap> listarTiposAtivComplCargaHoraria(String codCurso, String codTurno, String codCurriculo) {
		String sql = 
				"SELECT t.*,   " + 
				"CASE WHEN t.DESCRICAO IS NULL    " + 
				"                THEN t.TIPO_ATIV_COMPL                      " + 
				"                ELSE t.TIPO_ATIV_COMPL + ' - ' + t.DESCRICAO END as codigo_descricao    " + 
				"FROM LY_ATIV_COMPL_CARGA_HOR a " + 
				"		INNER JOIN LY_TIPO_ATIV_COMPL t ON t.TIPO_ATIV_COMPL = a.TIPO_ATIV_COMPL    " + 
				"WHERE CURSO = :codCurso  	 " + 
				"      AND TURNO = :codTurno	 " + 
				"      AND CURRICULO = :codCurriculo 	";
				
		Map<String, Object> params = new HashMap<>();
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		
		return getRepositorio().buscarSqlMap(sql, params);
	}

	/**
	 * WHERE 1=1 lets either filter be appended with AND. The code must match exactly, while the
	 * name matches anywhere because its value is wrapped in % before binding.
	 */
	@Override
	public List<DataMap> buscaInstituicoes(String codInstituicao, String nomeInstituicao) {
		String sql = 
				" SELECT OUTRA_FACULDADE, NOME_COMP FROM LY_INSTITUICAO WHERE 1=1 ";
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codInstituicao)){
			sql += " AND OUTRA_FACULDADE = :codInstituicao ";
			params.put("codInstituicao", codInstituicao);
		}
		if(!Validacoes.ehNullOuVazio(nomeInstituicao)){
			sql += " AND NOME_COMP like :nomeInstituicao ";
			params.put("nomeInstituicao", "%" + nomeInstituicao + "%");
		}
		
		return getRepositorio().buscarSqlMap(sql, params);
	}

}
