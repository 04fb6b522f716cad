/*
 * Builds one positional call for a 103-parameter procedure, driven by the COLUNAS table: each
 * entry gives a parameter name and a kind, and the entry's index plus one is its JDBC position.
 * Params stores whatever the setters receive in a map keyed by name. execute walks COLUNAS, looks
 * each name up in that map and binds it with the setter that matches its kind. It treats the last
 * two entries as inout text parameters and, after running, writes their results back into the same
 * map for getP_valido and getP_msg. Adding, removing or reordering a parameter therefore means
 * editing COLUNAS and a setter together.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Wrapper for the EP A_VALIDA_LY_CANDIDATO, run before a candidate is saved: the candidate columns
 * as inputs, then p_valido ("N" rejects) and p_msg as outputs.
 */
public class A_valida_ly_candidato {

	/** Parameters in call order: name and kind (S text, N number, D date). */
	private static final String[][] COLUNAS = {
		{"p_concurso", "S"}, {"p_candidato", "S"}, {"p_lingua", "S"}, {"p_area", "S"}, {"p_sala", "S"}, {"p_nome_compl", "S"},
		{"p_nome_abrev", "S"}, {"p_dt_nasc", "D"}, {"p_municipio_nasc", "S"}, {"p_pais_nasc", "S"}, {"p_nacionalidade", "S"}, {"p_nome_pai", "S"},
		{"p_nome_mae", "S"}, {"p_sexo", "S"}, {"p_estado_civil", "S"}, {"p_endereco", "S"}, {"p_end_num", "S"}, {"p_end_compl", "S"},
		{"p_bairro", "S"}, {"p_municipio", "S"}, {"p_cep", "S"}, {"p_fone", "S"}, {"p_rg_num", "S"}, {"p_rg_tipo", "S"},
		{"p_rg_emissor", "S"}, {"p_rg_uf", "S"}, {"p_rg_dtexp", "D"}, {"p_anoconcl_2g", "N"}, {"p_curso_superior", "S"}, {"p_fumante", "S"},
		{"p_canhoto", "S"}, {"p_treineiro", "S"}, {"p_media_padronizada", "N"}, {"p_classificacao", "N"}, {"p_classif_curso", "N"}, {"p_desclassificado", "S"},
		{"p_motivo_desclassif", "S"}, {"p_total_pontos", "N"}, {"p_e_mail", "S"}, {"p_registro_enem", "S"}, {"p_media_simples", "N"}, {"p_unidade", "S"},
		{"p_inscr_internet", "S"}, {"p_nota_final", "N"}, {"p_sala_especial", "S"}, {"p_sit_candidato_vest", "S"}, {"p_senha_web", "S"}, {"p_boleto_pago", "S"},
		{"p_boleto_via", "N"}, {"p_boleto_nosso_numero", "N"}, {"p_boleto_cod_barras", "S"}, {"p_boleto_ipte", "S"}, {"p_fone_comercial", "S"}, {"p_fone_celular", "S"},
		{"p_fone_recado", "S"}, {"p_ddd_fone", "S"}, {"p_ddd_fone_comercial", "S"}, {"p_ddd_fone_celular", "S"}, {"p_ddd_fone_recado", "S"}, {"p_resp_quest_socecon", "S"},
		{"p_enviou_docs_correio", "S"}, {"p_dt_inscricao", "D"}, {"p_cpf", "S"}, {"p_origem_inscricao", "S"}, {"p_aluno", "S"}, {"p_bol_dt_venc", "D"},
		{"p_autenticacao", "S"}, {"p_necessidade_especial", "S"}, {"p_cor_raca", "S"}, {"p_boleto_valor", "N"}, {"p_obs", "S"}, {"p_boleto_tipo_pagamento", "S"},
		{"p_local_inscricao", "S"}, {"p_modo_selecao", "S"}, {"p_modo_selecao_orig", "S"}, {"p_horario_prova", "N"}, {"p_unidade_fisica", "S"}, {"p_dt_atendimento", "D"},
		{"p_curso", "S"}, {"p_turno", "S"}, {"p_curriculo", "S"}, {"p_cpf_proprio", "S"}, {"p_tipo_ingresso", "S"}, {"p_formacao_pai", "S"},
		{"p_formacao_mae", "S"}, {"p_serie_cursando", "N"}, {"p_outra_faculdade", "S"}, {"p_classif_concurso", "N"}, {"p_colaborador", "S"}, {"p_nr_ficha", "S"},
		{"p_doc_entregue", "S"}, {"p_isento", "S"}, {"p_isento_motivo", "S"}, {"p_etapa_ingresso", "N"}, {"p_etapa_situacao", "S"}, {"p_tipo_cred", "S"},
		{"p_observacao", "S"}, {"p_entrevistador", "N"}, {"p_dt_prospecto", "D"}, {"p_instituicao_anterior", "S"}, {"p_pessoa", "N"}, {"p_valido", "S"},
		{"p_msg", "S"},
	};

	/**
	 * Carries all inputs and both outputs for one call. Only setters exist for the inputs, and
	 * only getters exist for p_valido and p_msg.
	 */
	public static class Params {
		/**
		 * Keyed by the exact names in COLUNAS. A value stored under any other key is never bound,
		 * and a COLUNAS name with no entry is sent as SQL NULL. execute reads and writes this
		 * private map directly, which the nesting allows.
		 */
		private final Map<String, Object> valores = new HashMap<String, Object>();

		/**
		 * Each setter's Java type has to agree with the kind of its COLUNAS entry: String for S,
		 * BigDecimal for N, Date for D. execute casts the stored object by that kind, and a
		 * mismatch would fail with ClassCastException, which the SQLException handler does not
		 * catch.
		 */
		public void setP_concurso(String valor) { valores.put("p_concurso", valor); }
		public void setP_candidato(String valor) { valores.put("p_candidato", valor); }
		public void setP_lingua(String valor) { valores.put("p_lingua", valor); }
		public void setP_area(String valor) { valores.put("p_area", valor); }
		public void setP_sala(String valor) { valores.put("p_sala", valor); }
		public void setP_nome_compl(String valor) { valores.put("p_nome_compl", valor); }
		public void setP_nome_abrev(String valor) { valores.put("p_nome_abrev", valor); }
		public void setP_dt_nasc(Date valor) { valores.put("p_dt_nasc", valor); }
		public void setP_municipio_nasc(String valor) { valores.put("p_municipio_nasc", valor); }
		public void setP_pais_nasc(String valor) { valores.put("p_pais_nasc", valor); }
		public void setP_nacionalidade(String valor) { valores.put("p_nacionalidade", valor); }
		public void setP_nome_pai(String valor) { valores.put("p_nome_pai", valor); }
		public void setP_nome_mae(String valor) { valores.put("p_nome_mae", valor); }
		public void setP_sexo(String valor) { valores.put("p_sexo", valor); }
		public void setP_estado_civil(String valor) { valores.put("p_estado_civil", valor); }
		public void setP_endereco(String valor) { valores.put("p_endereco", valor); }
		public void setP_end_num(String valor) { valores.put("p_end_num", valor); }
		public void setP_end_compl(String valor) { valores.put("p_end_compl", valor); }
		public void setP_bairro(String valor) { valores.put("p_bairro", valor); }
		public void setP_municipio(String valor) { valores.put("p_municipio", valor); }
		public void setP_cep(String valor) { valores.put("p_cep", valor); }
		public void setP_fone(String valor) { valores.put("p_fone", valor); }
		public void setP_rg_num(String valor) { valores.put("p_rg_num", valor); }
		public void setP_rg_tipo(String valor) { valores.put("p_rg_tipo", valor); }
		public void setP_rg_emissor(String valor) { valores.put("p_rg_emissor", valor); }
		public void setP_rg_uf(String valor) { valores.put("p_rg_uf", valor); }
		public void setP_rg_dtexp(Date valor) { valores.put("p_rg_dtexp", valor); }
		public void setP_anoconcl_2g(BigDecimal valor) { valores.put("p_anoconcl_2g", valor); }
		public void setP_curso_superior(String valor) { valores.put("p_curso_superior", valor); }
		public void setP_fumante(String valor) { valores.put("p_fumante", valor); }
		public void setP_canhoto(String valor) { valores.put("p_canhoto", valor); }
		public void setP_treineiro(String valor) { valores.put("p_treineiro", valor); }
		public void setP_media_padronizada(BigDecimal valor) { valores.put("p_media_padronizada", valor); }
		public void setP_classificacao(BigDecimal valor) { valores.put("p_classificacao", valor); }
		public void setP_classif_curso(BigDecimal valor) { valores.put("p_classif_curso", valor); }
		public void setP_desclassificado(String valor) { valores.put("p_desclassificado", valor); }
		public void setP_motivo_desclassif(String valor) { valores.put("p_motivo_desclassif", valor); }
		public void setP_total_pontos(BigDecimal valor) { valores.put("p_total_pontos", valor); }
		public void setP_e_mail(String valor) { valores.put("p_e_mail", valor); }
		public void setP_registro_enem(String valor) { valores.put("p_registro_enem", valor); }
		public void setP_media_simples(BigDecimal valor) { valores.put("p_media_simples", valor); }
		public void setP_unidade(String valor) { valores.put("p_unidade", valor); }
		public void setP_inscr_internet(String valor) { valores.put("p_inscr_internet", valor); }
		public void setP_nota_final(BigDecimal valor) { valores.put("p_nota_final", valor); }
		public void setP_sala_especial(String valor) { valores.put("p_sala_especial", valor); }
		public void setP_sit_candidato_vest(String valor) { valores.put("p_sit_candidato_vest", valor); }
		public void setP_senha_web(String valor) { valores.put("p_senha_web", valor); }
		public void setP_boleto_pago(String valor) { valores.put("p_boleto_pago", valor); }
		public void setP_boleto_via(BigDecimal valor) { valores.put("p_boleto_via", valor); }
		public void setP_boleto_nosso_numero(BigDecimal valor) { valores.put("p_boleto_nosso_numero", valor); }
		public void setP_boleto_cod_barras(String valor) { valores.put("p_boleto_cod_barras", valor); }
		public void setP_boleto_ipte(String valor) { valores.put("p_boleto_ipte", valor); }
		public void setP_fone_comercial(String valor) { valores.put("p_fone_comercial", valor); }
		public void setP_fone_celular(String valor) { valores.put("p_fone_celular", valor); }
		public void setP_fone_recado(String valor) { valores.put("p_fone_recado", valor); }
		public void setP_ddd_fone(String valor) { valores.put("p_ddd_fone", valor); }
		public void setP_ddd_fone_comercial(String valor) { valores.put("p_ddd_fone_comercial", valor); }
		public void setP_ddd_fone_celular(String valor) { valores.put("p_ddd_fone_celular", valor); }
		public void setP_ddd_fone_recado(String valor) { valores.put("p_ddd_fone_recado", valor); }
		public void setP_resp_quest_socecon(String valor) { valores.put("p_resp_quest_socecon", valor); }
		public void setP_enviou_docs_correio(String valor) { valores.put("p_enviou_docs_correio", valor); }
		public void setP_dt_inscricao(Date valor) { valores.put("p_dt_inscricao", valor); }
		public void setP_cpf(String valor) { valores.put("p_cpf", valor); }
		public void setP_origem_inscricao(String valor) { valores.put("p_origem_inscricao", valor); }
		public void setP_aluno(String valor) { valores.put("p_aluno", valor); }
		public void setP_bol_dt_venc(Date valor) { valores.put("p_bol_dt_venc", valor); }
		public void setP_autenticacao(String valor) { valores.put("p_autenticacao", valor); }
		public void setP_necessidade_especial(String valor) { valores.put("p_necessidade_especial", valor); }
		public void setP_cor_raca(String valor) { valores.put("p_cor_raca", valor); }
		public void setP_boleto_valor(BigDecimal valor) { valores.put("p_boleto_valor", valor); }
		public void setP_obs(String valor) { valores.put("p_obs", valor); }
		public void setP_boleto_tipo_pagamento(String valor) { valores.put("p_boleto_tipo_pagamento", valor); }
		public void setP_local_inscricao(String valor) { valores.put("p_local_inscricao", valor); }
		public void setP_modo_selecao(String valor) { valores.put("p_modo_selecao", valor); }
		public void setP_modo_selecao_orig(String valor) { valores.put("p_modo_selecao_orig", valor); }
		public void setP_horario_prova(BigDecimal valor) { valores.put("p_horario_prova", valor); }
		public void setP_unidade_fisica(String valor) { valores.put("p_unidade_fisica", valor); }
		public void setP_dt_atendimento(Date valor) { valores.put("p_dt_atendimento", valor); }
		public void setP_curso(String valor) { valores.put("p_curso", valor); }
		public void setP_turno(String valor) { valores.put("p_turno", valor); }
		public void setP_curriculo(String valor) { valores.put("p_curriculo", valor); }
		public void setP_cpf_proprio(String valor) { valores.put("p_cpf_proprio", valor); }
		public void setP_tipo_ingresso(String valor) { valores.put("p_tipo_ingresso", valor); }
		public void setP_formacao_pai(String valor) { valores.put("p_formacao_pai", valor); }
		public void setP_formacao_mae(String valor) { valores.put("p_formacao_mae", valor); }
		public void setP_serie_cursando(BigDecimal valor) { valores.put("p_serie_cursando", valor); }
		public void setP_outra_faculdade(String valor) { valores.put("p_outra_faculdade", valor); }
		public void setP_classif_concurso(BigDecimal valor) { valores.put("p_classif_concurso", valor); }
		public void setP_colaborador(String valor) { valores.put("p_colaborador", valor); }
		public void setP_nr_ficha(String valor) { valores.put("p_nr_ficha", valor); }
		public void setP_doc_entregue(String valor) { valores.put("p_doc_entregue", valor); }
		public void setP_isento(String valor) { valores.put("p_isento", valor); }
		public void setP_isento_motivo(String valor) { valores.put("p_isento_motivo", valor); }
		public void setP_etapa_ingresso(BigDecimal valor) { valores.put("p_etapa_ingresso", valor); }
		public void setP_etapa_situacao(String valor) { valores.put("p_etapa_situacao", valor); }
		public void setP_tipo_cred(String valor) { valores.put("p_tipo_cred", valor); }
		public void setP_observacao(String valor) { valores.put("p_observacao", valor); }
		public void setP_entrevistador(BigDecimal valor) { valores.put("p_entrevistador", valor); }
		public void setP_dt_prospecto(Date valor) { valores.put("p_dt_prospecto", valor); }
		public void setP_instituicao_anterior(String valor) { valores.put("p_instituicao_anterior", valor); }
		public void setP_pessoa(BigDecimal valor) { valores.put("p_pessoa", valor); }
		/**
		 * After execute, holds the text the procedure returned in position 102. Before any call it
		 * is null, because no setter writes this key.
		 */
		public String getP_valido() { return (String) valores.get("p_valido"); }
		/**
		 * Returns the text read from position 103 after execute, or null before the first call.
		 */
		public String getP_msg() { return (String) valores.get("p_msg"); }
	}

	/**
	 * Validates both arguments, then creates, binds, runs and reads one statement. The statement
	 * is closed on success and again in finally; a second close on an already closed JDBC
	 * statement has no effect.
	 */
	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		String procedimento = "A_VALIDA_LY_CANDIDATO";
		// Starts with one marker and adds ",?" for each further entry, giving exactly
		// COLUNAS.length markers. With three entries the text would be "?,?,?"; with the current
		// 103 entries it matches the 103 positions bound below.
		StringBuilder marcadores = new StringBuilder("?");
		for (int i = 1; i < COLUNAS.length; i++) {
			marcadores.append(",?");
		}
		CallableStatement stmt = null;
		try {
			// The procedure name and the markers are joined into JDBC escape syntax of the form
			// {call A_VALIDA_LY_CANDIDATO(?,?,...,?)}.
			stmt = rep.createStoredProcedure("{call " + procedimento + "(" + marcadores + ")}");
			// Binds in table order: entry i goes to position i + 1, so p_concurso is position 1
			// and p_msg is position 103.
			for (int i = 0; i < COLUNAS.length; i++) {
				// A missing key yields null, and each bind below passes null through, so unset
				// fields reach the procedure as SQL NULL.
				Object valor = pars.valores.get(COLUNAS[i][0]);
				if ("S".equals(COLUNAS[i][1])) {
					stmt.setString(i + 1, (String) valor);
				} else if ("N".equals(COLUNAS[i][1])) {
					stmt.setBigDecimal(i + 1, (BigDecimal) valor);
				} else {
					// Any kind other than S or N lands here and is treated as a date. A Date
					// becomes a Timestamp with the same milliseconds, so the time of day is kept,
					// while null stays null without getTime being called.
					stmt.setTimestamp(i + 1, valor == null ? null : new Timestamp(((Date) valor).getTime()));
				}
				// Only the last two entries, indexes 101 and 102 (p_valido and p_msg), are
				// registered as outputs, after already being bound as inputs, which makes them
				// inout. On a reused Params the previous call's results are therefore sent back
				// in. Any new input must be placed before these two entries, or it would be
				// registered as an output.
				if (i >= COLUNAS.length - 2) {
					// The SQL type follows the same kind rule as binding: S maps to VARCHAR, N to
					// NUMERIC, and anything else to TIMESTAMP.
					stmt.registerOutParameter(i + 1, "S".equals(COLUNAS[i][1]) ? Types.VARCHAR : "N".equals(COLUNAS[i][1]) ? Types.NUMERIC : Types.TIMESTAMP);
				}
			}
			stmt.execute();
			// Runs after execute and reads back only the last two positions, each with the getter
			// that matches its kind. It overwrites their map entries, so the Params getters return
			// the procedure's values, null included.
			for (int i = 0; i < COLUNAS.length; i++) {
				if (i >= COLUNAS.length - 2) {
					Object valor = "S".equals(COLUNAS[i][1]) ? stmt.getString(i + 1) : "N".equals(COLUNAS[i][1]) ? stmt.getBigDecimal(i + 1) : stmt.getTimestamp(i + 1);
					pars.valores.put(COLUNAS[i][0], valor);
				}
			}
			stmt.close();
		} catch (SQLException e) {
			// Only the SQLException's message is passed on here, while a close failure in finally
			// also carries the exception as its cause.
			throw new TechneApplicationException(e.getMessage());
		} finally {
			if (stmt != null) {
				try {
					// An exception thrown from this close replaces any exception already leaving
					// the try block.
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
