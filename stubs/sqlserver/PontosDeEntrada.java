// Stand-in for the customer entry points of the product's SQL Server database (H2 aliases): the A_…, S_…, a_…
// procedures the customer fills in, empty in the product by default, and the small procedures beside them (the
// warning queue GETWARNING / REMWARNING, ISVALIDSQL, VALIDA_ALTERACAO_PESSOA, VALIDA_CPF_RESP_LEGAL,
// VALIDA_DATA_PAGAMENTO_TELA), and A_proc_lista_nfe in its plainest working form. Registered in
// src/main/resources/import.sql.
// An empty entry point reports no error and hands its in/out parameters back as sent (one row whose column i is
// parameter i, as ProcedimentosBanco explains), save the flags a caller reads without a null check: those get the
// answer an empty hook gives (noted on each method).
package sqlserver;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

public final class PontosDeEntrada {

	private PontosDeEntrada() {
	}

	/** Entry points with no OUT parameter, run for what they may do on the customer's side: A_ALTERA_CANDIDATOS,
	 *  A_ALT_DESC_COBRANCA_CHEQUE, A_BLOQUEIA_ALUNO_MATRICULA (an error would block the web enrolment),
	 *  A_PRE_ACAO_SERVICO, A_POS_ACAO_SERVICO, A_POS_ANDAMENTO_SERVICO, A_RESPONDER_QUESTIONARIO, S_RENDIMENTO. */
	public static void semSaida(String... p) {
	}

	/** Entry points whose OUT/INOUT values the callers read with a null check or keep as they are: the error or
	 *  message comes back as sent (none), a value to replace as sent (the product's own is kept), a 'substitui' flag
	 *  as sent (the product's own listing runs). A_APOI_LY_CONVOCADOS_VEST, A_APOU_LY_CANDIDATO, _MATRICULA, _PESSOA,
	 *  _TRANSF_TURMA, A_APRI_LY_DOCENTE, A_APRU_LY_DOCENTE, A_APOI_LY_DOCENTE, A_APOU_LY_DOCENTE (erro and the teacher's
	 *  fields, as sent), A_APRI_LY_CARTEIRINHA, A_APRI_LY_NOTA, A_ARREDONDA_MEDIA_MATR, A_ARREDONDA_NOTA_AGREG,
	 *  A_CONCEITO_FINAL, A_BUSCA_BOLETO_SERVICO, A_BUSCA_SERV_MULTA_BIBLIO, A_CALC_PRAZO_CONCL_ANALISE_CURR,
	 *  A_CONTABILIZA_GRUPO_DISCIPLINA, A_DADOS_DIPLOMA, A_DADOS_DIPLOMA_EXT, A_ESPECIFICACAO_BOLETO,
	 *  A_GERA_AGENDA_GRUPO_ATIV, A_GERA_ARRASTO, A_MATRICULA_OBRIGATORIA_PROXIMO_PERIODO, A_MENSAGEM_FINANCEIRA,
	 *  A_NOSSO_NUMERO_VEST, A_OPCOES_BOLETO, A_SITUACAO_ACADEMICA, A_TIPO_DISCIPLINA, A_TOTAL_FALTAS,
	 *  A_VALIDA_ALUNOFORMANDO, A_VALIDA_ANDAMENTO_SERVICO, A_VALIDA_ATIVEXT_CENTROCUSTO, A_VALIDA_BOLSA_PROMOCAO,
	 *  A_VALIDA_CODMANTENEDORA, A_VALIDA_DOCENTE_CH, A_VALIDA_LY_ESTAGIO_EMPRESA, S_ALUNO_REGULAR, S_COBRANCAS_USUARIO,
	 *  S_DADOS_DIPLOMA, S_DISCIPLINAS_MATRICULA, S_PRESITUACAOFINANOK, S_TRANSF_CURSO, S_TRATA_RESP_FINAN,
	 *  S_VALIDA_AOL_SOLICITACAO_SERVICO, S_VALIDA_FORMULAS, S_VALIDA_IMPRESSORA, S_VALIDA_MOV_TOPICOS,
	 *  S_VALIDA_RESP_MENOR, SP_DEVOLVE_LINK_CUSTOM (no custom link). Also the plain stand-ins VALIDA_CPF_RESP_LEGAL
	 *  (no objection to the guardian's CPF) and VALIDA_DATA_PAGAMENTO_TELA (no objection to the payment date). */
	public static ResultSet devolve(String... p) {
		return ProcedimentosPessoas.saida(Types.VARCHAR, (Object[]) p.clone());
	}

	/** A_proc_lista_nfe(aluno): the student's NFS-e, a list the customer fills in; its plainest working form lists the
	 *  slips holding an item of a charge of the student that carry an NFS-e, with what the RPS jobs stored on them
	 *  (BOLETO, NUMERO_NFE, NUMERO_RPS, DATA_EMISSAO_NFE, VALOR_SERVICO_RPS), by NFS-e number. */
	public static ResultSet aProcListaNfe(Connection con, String aluno) throws SQLException {
		return ProcedimentosBanco.prepara(con, "SELECT B.BOLETO, B.NUMERO_NFE, B.NUMERO_RPS, B.DATA_EMISSAO_NFE, "
				+ "B.VALOR_SERVICO_RPS FROM LY_BOLETO B WHERE B.NUMERO_NFE IS NOT NULL AND EXISTS (SELECT 1 FROM LY_ITEM_LANC I JOIN "
				+ "LY_COBRANCA C ON C.COBRANCA = I.COBRANCA WHERE I.BOLETO = B.BOLETO AND C.ALUNO = ?) ORDER BY B.NUMERO_NFE", aluno)
				.executeQuery(); // H2 copies the query's rows as the function's result
	}

	/** a_TAGS_CUSTOM_REQUERIMENTO(aluno, curso, turno, curriculo, serie, ano, periodo, tipo),
	 *  a_TAGS_CUSTOM_CONTRATO(aluno, ano, periodo, chave, oferta_de_curso) and a_TAGS_CUSTOM_ACORDO(pessoa, aluno, resp,
	 *  acordo, opcao): the customer's own tags of the enrolment request, of the enrolment contract and of the agreement's
	 *  document (one row, a column per tag); empty by default, no row. */
	public static ResultSet semTags(String... p) {
		SimpleResultSet r = new SimpleResultSet();
		r.addColumn("TAG", Types.VARCHAR, 4000, 0);
		return r;
	}

	/** A_CONFIGURA_CONTROLES_TELAS(tela, controle, INOUT visivel): whether a screen control shows; the caller reads
	 *  the flag without a null check, and an empty hook leaves the control shown ('S'). */
	public static ResultSet aConfiguraControlesTelas(String tela, String controle, String visivel) {
		return devolve(tela, controle, ProcedimentosBanco.valor(visivel, "S"));
	}

	/** A_VALIDATIPOCRED(OUT valida) and S_SIT_PLANO_DID_AFETA_TOPICOS(OUT afeta): flags read without a null check;
	 *  an empty hook asks for nothing more ('N': no payment detail required, the plan's state affects no topic). */
	public static ResultSet nao(String flag) {
		return devolve("N");
	}

	/** A_TRANSFERENCIA_ALUNO_UNIDFIS(aluno, ano, sem, curso, turno_alu, curriculo, unidadefis, turma, turno_turma, serie,
	 *  motivo, usuario, INOUT valido, INOUT processa_lyceum, INOUT msg): read as booleans without a null check; an
	 *  empty hook accepts the transfer and leaves it to the product ('S', 'S'). */
	public static ResultSet aTransferenciaAlunoUnidfis(String... p) {
		String[] v = p.clone();
		v[12] = ProcedimentosBanco.valor(v[12], "S");
		v[13] = ProcedimentosBanco.valor(v[13], "S");
		return devolve(v);
	}

	/** REMWARNING: clears the warnings queued by earlier procedures; the stand-ins queue none. */
	public static void remwarning() {
	}

	/** GETWARNING(OUT p_warning): the queued warning text; none is queued (see remwarning). */
	public static ResultSet getwarning(String warning) {
		return devolve((String) null);
	}

	/** ISVALIDSQL(p_sql, OUT p_msg): '0' when the database parses the customer's query, else the database's message
	 *  (the caller runs the query only on '0'). The query is prepared, not run. */
	public static ResultSet isValidSql(Connection con, String sql, String msg) throws SQLException {
		if (ProcedimentosBanco.consultaColunas(con)) {
			return ProcedimentosBanco.linha("VV");
		}
		try {
			con.prepareStatement(sql).close();
			return ProcedimentosBanco.linha("VV", sql, "0");
		} catch (SQLException e) {
			return ProcedimentosBanco.linha("VV", sql, e.getMessage());
		}
	}

	/** VALIDA_ALTERACAO_PESSOA(pessoa, usuario, OUT mensagem, OUT permite): whether the secretariat's user may alter a
	 *  person; a plain stand-in: the product's rule is not known, every user may ('S', no message). */
	public static ResultSet validaAlteracaoPessoa(String pessoa, String usuario, String mensagem, String permite) {
		return devolve(pessoa, usuario, null, "S");
	}
}
