/*
 * Reads and validates teacher activity-hour records in LY_VINCULO_DOCENTE_ATIVIDADES, joined to
 * LY_DOCENTE for the teacher's full name. Both listing methods build SQL step by step, appending a
 * named-parameter clause and its map entry only for arguments that are neither null nor empty, so
 * the text and the map stay in step. existeVinculoDocenteAtividade tests one teacher, year, month
 * and type combination, and validarOperacao reuses it to block duplicates. The type list adds an
 * 'Aula' row with code 0, the same type the hours query treats apart.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoVinculoDocenteAtividadesDAOBase;
import techne.lyceum.nucleo.tabela.Ly_vinculo_docente_atividades;
import techne.lyceum.util.Validacoes;

@Service("servicoVinculoDocenteAtividadesDAO")
public class ServicoVinculoDocenteAtividadesDAOImpl
		extends ServicoVinculoDocenteAtividadesDAOBase
		implements ServicoVinculoDocenteAtividadesDAO {
	
	/**
	 * Only codDocente is required. Each of the four period bounds narrows the result
	 * independently, and with none of them the teacher's whole history is returned.
	 */
	@Override
	public List<Ly_vinculo_docente_atividades> listarVinculoDocenteAtividadesPorDocenteEPeriodo(Long codDocente, Short anoIni, Byte mesIni, Short anoFim, Byte mesFim) {
	
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente");
		
		// The inner join drops any link row whose NUM_FUNC has no LY_DOCENTE entry.
		StringBuilder sql = new StringBuilder("SELECT vda.*, d.nome_compl FROM LY_VINCULO_DOCENTE_ATIVIDADES vda JOIN LY_DOCENTE d ON vda.NUM_FUNC = d.NUM_FUNC WHERE vda.NUM_FUNC = :codDocente ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("codDocente", codDocente);
		
		// When a year bound is given, its month bound applies only within that boundary year, so
		// the period is compared as one year-month value.
		if (!Validacoes.ehNullOuVazio(anoIni)) {
			sql.append(" AND vda.ANO >= :anoIni ");
			params.put("anoIni", anoIni);
		}
		
		if (!Validacoes.ehNullOuVazio(mesIni)) {
			// The combined form reuses the :anoIni entry put just above, which exists exactly when
			// this branch is taken. With anoIni 2022 and mesIni 6, 2022-05 is excluded while
			// 2022-07 and 2023-01 pass. With mesIni alone, months 1 to 5 of every year are
			// dropped.
			sql.append(Validacoes.ehNullOuVazio(anoIni) ? " AND vda.MES >= :mesIni " : " AND (vda.ANO > :anoIni OR vda.MES >= :mesIni) ");
			params.put("mesIni", mesIni);
		}
		
		if (!Validacoes.ehNullOuVazio(anoFim)) {
			sql.append(" AND vda.ANO <= :anoFim ");
			params.put("anoFim", anoFim);
		}
		
		if (!Validacoes.ehNullOuVazio(mesFim)) {
			// This mirrors the start bound. With anoFim 2023 and mesFim 3, 2022-12 and 2023-02
			// pass and 2023-04 is excluded.
			sql.append(Validacoes.ehNullOuVazio(anoFim) ? " AND vda.MES <= :mesFim " : " AND (vda.ANO < :anoFim OR vda.MES <= :mesFim) ");
			params.put("mesFim", mesFim);
		}
		
		sql.append(" ORDER BY vda.ANO DESC, vda.MES DESC ");
		
		return getRepositorio().buscarSQLDTO(sql.toString(),
				params, Ly_vinculo_docente_atividades.class);
	}

	@Override
	public List<DataMap> listarHorasAtividadesPorDadosDocenteEPeriodo(Long codDocente, String codUnidadeEnsino, String ativo, String contratoTrabalho, String regimeTrabalho, Short anoIni, Byte mesIni, Short anoFim, Byte mesFim) {
		// For 'Aula' rows the two scheduled-hour functions run per teacher, year and month, and
		// the activity function yields 0. For any other type it is the reverse, with a null fourth
		// argument. WHERE 1 = 1 lets every optional filter begin with AND.
		StringBuilder sql = new StringBuilder(" SELECT "
				+ "vda.id_vinculo_docente_atividade, "
				+ "        vda.num_func, "
				+ "        vda.ano, "
				+ "        vda.mes, "
				+ "        vda.tipo, "
				+ "        SUM(vda.qtd) AS qtd, "
				+ "        d.nome_compl, "
				+ "        CASE WHEN vda.TIPO = 'Aula' THEN dbo.HORAS_DOCENTE_HOR_AULA(vda.NUM_FUNC, vda.ANO, vda.MES) ELSE 0 END AS horas_docente_hor_aula, "
				+ "        CASE WHEN vda.TIPO = 'Aula' THEN dbo.HORAS_DOCENTE_AGENDA(vda.NUM_FUNC, vda.ANO, vda.MES) ELSE 0 END AS horas_docente_agenda, "
				+ "        CASE WHEN vda.TIPO <> 'Aula' THEN dbo.HORAS_DOCENTE_ATIVIDADES(vda.NUM_FUNC, vda.ANO, vda.MES, null) ELSE 0 END AS horas_docente_atividades "
				+ " FROM LY_VINCULO_DOCENTE_ATIVIDADES vda "
				+ " JOIN LY_DOCENTE d ON vda.NUM_FUNC = d.NUM_FUNC "
				+ " WHERE 1 = 1 ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		// Unlike the previous method, every filter here is optional. With all arguments null or
		// empty, the whole table is grouped and returned.
		if (!Validacoes.ehNullOuVazio(codDocente)) {
			sql.append(" AND vda.num_func = :codDocente ");
			params.put("codDocente", codDocente);
		}
		
		if (!Validacoes.ehNullOuVazio(codUnidadeEnsino)) {
			sql.append(" AND d.faculdade = :codUnidadeEnsino ");
			params.put("codUnidadeEnsino", codUnidadeEnsino);
		}
		
		if (!Validacoes.ehNullOuVazio(ativo)) {
			sql.append(" AND d.ativo = :ativo ");
			params.put("ativo", ativo);
		}
		
		if (!Validacoes.ehNullOuVazio(contratoTrabalho)) {
			sql.append(" AND d.contrato_trabalho = :contratoTrabalho ");
			params.put("contratoTrabalho", contratoTrabalho);
		}
		
		if (!Validacoes.ehNullOuVazio(regimeTrabalho)) {
			sql.append(" AND d.regime_trabalho = :regimeTrabalho ");
			params.put("regimeTrabalho", regimeTrabalho);
		}
		
		if (!Validacoes.ehNullOuVazio(anoIni)) {
			sql.append(" AND vda.ano >= :anoIni ");
			params.put("anoIni", anoIni);
		}
		
		if (!Validacoes.ehNullOuVazio(mesIni)) {
			sql.append(Validacoes.ehNullOuVazio(anoIni) ? " AND vda.mes >= :mesIni " : " AND (vda.ano > :anoIni OR vda.mes >= :mesIni) ");
			params.put("mesIni", mesIni);
		}
		
		if (!Validacoes.ehNullOuVazio(anoFim)) {
			sql.append(" AND vda.ano <= :anoFim ");
			params.put("anoFim", anoFim);
		}
		
		if (!Validacoes.ehNullOuVazio(mesFim)) {
			sql.append(Validacoes.ehNullOuVazio(anoFim) ? " AND vda.mes <= :mesFim " : " AND (vda.ano < :anoFim OR vda.mes <= :mesFim) ");
			params.put("mesFim", mesFim);
		}
		
		// The grouping covers every non-aggregated column, including num_func, ano, mes and tipo,
		// which the CASE function calls read. SUM(vda.qtd) totals within each group, and rows
		// within a month are ordered by type.
		sql.append(" GROUP BY vda.id_vinculo_docente_atividade, "
				+ "          vda.num_func, "
				+ "          vda.ano, "
				+ "          vda.mes, "
				+ "          vda.tipo, "
				+ "          d.nome_compl "
				+ " ORDER BY vda.ano DESC, vda.mes DESC, vda.tipo ");
		
		return getRepositorio().buscarSqlMap(sql.toString(), params);
	}
	
	@Override
	public List<DataMap> listarDocentesTiposAtividades() {
		// UNION pairs columns by position, so the literal row lines up only while SELECT * yields
		// CODATIV_DOCEN, DESCRICAO, DISPONIVEL and GRUPO in that order. UNION also drops any table
		// row identical to the literal one.
		String sql = " SELECT * FROM LY_DOCENTE_TIPOS_ATIVIDADES "
				+ " UNION "
				+ " SELECT 0 AS CODATIV_DOCEN, 'Aula' AS DESCRICAO, NULL AS DISPONIVEL, NULL AS GRUPO "
				+ " ORDER BY CODATIV_DOCEN ";
		return getRepositorio().buscarSqlMap(sql.toString());
	}
	
	@Override
	public Boolean existeVinculoDocenteAtividade(Long codDocente, Short ano, Byte mes, String tipo) {
		// Each check records into the shared lexc, and lancarLyceumException is called once, after
		// all four.
		LyceumException lexc = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente", lexc);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lexc);
		Validacoes.validarCampoObrigatorio(mes, "M\u00eas", lexc);
		Validacoes.validarCampoObrigatorio(tipo, "Tipo", lexc);
		
		Validacoes.lancarLyceumException(lexc);
		
		// Only the presence of a matching row matters, so a constant is selected.
		String query = " SELECT DISTINCT 1 "
				+ "FROM LY_VINCULO_DOCENTE_ATIVIDADES "
				+ "WHERE NUM_FUNC = :num_func "
				+ "   AND ANO = :ano "
				+ "   AND MES = :mes "
				+ "   AND TIPO = :tipo ";
		
		Map<String, Object> params= new HashMap<String, Object>();
		
		params.put("num_func", codDocente);
		params.put("ano", ano);
		params.put("mes", mes);
		params.put("tipo", tipo);
		
		return getRepositorio().existeRegistroSql(query.toString(), params);
	}
	
	@Override
	protected void validarOperacao(Ly_vinculo_docente_atividades entidadeVelha,
			Ly_vinculo_docente_atividades entidadeNova, OperacaoDAO operacao) {
		
		// The duplicate check runs on insert, or on an update that changes a key field. An update
		// that changes only qtd skips it, since the record would otherwise find itself. qtd is
		// required on every insert and update.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getQtd(), "Horas Mensais");
		}
		
		// Each key comparison calls equals on the stored entity's value, so num_func, ano, mes and
		// tipo are expected to be non-null there. For example, changing mes from 3 to 4 when the
		// teacher already has a month-4 row of the same type fails the check below.
		if (operacao == OperacaoDAO.INSERCAO ||
				(operacao == OperacaoDAO.ALTERACAO && 
					(!entidadeVelha.getNum_func().equals(entidadeNova.getNum_func()) || 
							!entidadeVelha.getAno().equals(entidadeNova.getAno()) ||
							!entidadeVelha.getMes().equals(entidadeNova.getMes()) ||
							!entidadeVelha.getTipo().equals(entidadeNova.getTipo())))) {

			// This reuses existeVinculoDocenteAtividade, so its required-field checks on teacher,
			// year, month and type also apply to the new entity.
			if (this.existeVinculoDocenteAtividade(entidadeNova.getNum_func(), entidadeNova.getAno(), entidadeNova.getMes(), entidadeNova.getTipo())) {
				throw new LyceumException(MensagemLyceum.get("ServicoVinculoDocenteAtividadesDAO.cadastro.docente.ano.mes.tipo.ja.existentes"));
			}
		}
	}
}
