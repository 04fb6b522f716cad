// Stand-in for stored procedures/functions of the product's SQL Server database (H2 aliases): the error queue
// (REMERROS / GETERROS) and the procedures the people jobs call (PRE_MATRICULA_INSERT: the pre-enrolment of an
// admitted student). Registered in src/main/resources/import.sql.
// Customer entry points (S_VALIDA_OBRIG_*, S_VALIDA_CPF_DUPLICADO, S_PESSOA_CANDIDATO_OBRIG, A_VALIDA_*, S_VALIDA_INSERT_*,
// s_forcaServicoPrePago, S_PERMITE_ALTER_DADOSACA, A_APOI_LY_ALUNO, a_Processa_Tags_Html_Historico,
// a_TAGS_CUSTOM_SERVICO: filled in by the customer, empty by default) are no-ops that report no error: their in/out
// parameters come back as sent, save the answer flags an empty hook gives (noted on each method).
package sqlserver;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

public final class ProcedimentosPessoas {

	private ProcedimentosPessoas() {
	}

	/** One row of OUT values, in order (H2 fills the OUT parameters from it). */
	static ResultSet saida(int tipo, Object... valores) {
		SimpleResultSet r = new SimpleResultSet();
		for (int i = 0; i < valores.length; i++) {
			r.addColumn("P" + (i + 1), tipo, 4000, 0);
		}
		r.addRow(valores);
		return r;
	}

	/** REMERROS: clears the errors queued by earlier procedures. The stand-ins raise their errors as exceptions,
	 *  so nothing is ever queued. */
	public static void remerros() {
	}

	/** GETERROS(P_ERRO OUT): the queued error text; none is queued (see remerros). */
	public static ResultSet geterros(String erro) {
		return saida(Types.VARCHAR, (Object) null);
	}

	/** S_VALIDA_OBRIG_DADOSCAD: customer hook telling which personal data are required; empty by default. Also
	 *  S_PERMITE_ALTER_DADOSACA(origem, INOUT podealt_curso, _curriculo, _turno, _serie, aluno): the hook that may
	 *  lock a student's academic data; the flags come back as sent. */
	public static ResultSet sValidaObrigDadoscad(String dtNasc, String sexo, String estCivil, String rg, String cert,
			String email) {
		return saida(Types.CHAR, dtNasc, sexo, estCivil, rg, cert, email);
	}

	/** S_VALIDA_CPF_DUPLICADO(P_VALIDA OUT): customer hook that may turn off the duplicated-CPF check ('N'); empty by
	 *  default, leaving P_VALIDA null, so the check is made. */
	public static ResultSet sValidaCpfDuplicado(String valida) {
		return saida(Types.CHAR, (Object) null);
	}

	/** S_PESSOA_CANDIDATO_OBRIG(concurso, candidato): customer hook on a candidate's person record; empty by default. */
	public static void sPessoaCandidatoObrig(String concurso, String candidato) {
	}

	/** Customer validation hooks ending in P_VALIDO OUT, P_MSG OUT: A_VALIDA_LY_CANDIDATO(candidate columns...),
	 *  S_VALIDA_INSERT_SERVICO(aluno, solicitacao, item, servico, qtd). The empty hook accepts (P_VALIDO 'S', no
	 *  message); every parameter is echoed, as H2 reads the OUT ones by position. */
	public static ResultSet validacaoAceita(String... p) {
		Object[] v = p.clone();
		v[p.length - 2] = "S";
		v[p.length - 1] = null;
		return saida(Types.VARCHAR, v);
	}

	/** A_APOI_LY_ALUNO(INOUT erro, the new student's 42 columns): hook run after a student is admitted; the error
	 *  text comes back as sent (H2 reads only the first column, the one OUT parameter). */
	public static ResultSet aApoiLyAluno(String erro, String... aluno) {
		return saida(Types.VARCHAR, erro);
	}

	/** GERA_COD_BARRAS_CARTEIRINHA(pessoa, via, aluno, INOUT cod_barras, INOUT msg_erro): the card barcode generator;
	 *  its format is the installation's and not known, so it answers as the product's unconfigured generator: no
	 *  barcode, no error (the callers then record no card). */
	public static ResultSet geraCodBarrasCarteirinha(BigDecimal pessoa, BigDecimal via, String aluno, String codBarras,
			String msgErro) {
		return ProcedimentosBanco.linha("NNVVV", pessoa, via, aluno, null, null);
	}

	/** PRE_MATRICULA_INSERT(sessao_id, aluno, disciplina, turma, ano, semestre, subturma1, subturma2, serie_ideal,
	 *  mens_erro, lanc_deb, confirmada, dispensada, manual, cobranca_sep, serie_calculo, dt_insercao, sit_detalhe,
	 *  confirma_lider, opcao, disciplina_subst, turma_subst, alocado, obs, aceite_online, INOUT sucesso, INOUT campo,
	 *  INOUT mensagem, ensbas, 9 ver* flags, grupo_eletiva, dt_confirmacao, contexto): writes the LY_PRE_MATRICULA row
	 *  it is given (CHAVE: the next number, the table's identity), with the flex fields of the session's staging row
	 *  (LY_PROCESSA_MATRICULA_GRUPO), and answers sucesso 'S'. The checks the ver* flags ask for (vacancy, timetable,
	 *  prerequisites...) are not made. */
	public static ResultSet preMatriculaInsert(Connection con, String... p) throws SQLException {
		String[] v = p.clone();
		if (!ProcedimentosBanco.consultaColunas(con)) {
			Object chave = ProcedimentosBanco.primeiro(con, "SELECT ISNULL(MAX(CHAVE), 0) + 1 FROM LY_PRE_MATRICULA");
			ProcedimentosBanco.executa(con, "INSERT INTO LY_PRE_MATRICULA (CHAVE, ALUNO, DISCIPLINA, TURMA, ANO, SEMESTRE, "
					+ "SUBTURMA1, SUBTURMA2, SERIE_IDEAL, MENS_ERRO, LANC_DEB, CONFIRMADA, DISPENSADA, MANUAL, COBRANCA_SEP, "
					+ "SERIE_CALCULO, DT_INSERCAO, SIT_DETALHE, CONFIRMACAO_LIDER, OPCAO, DISCIPLINA_SUBST, TURMA_SUBST, ALOCADO, OBS, ACEITE_ONLINE, GRUPO_ELETIVA, "
					+ "DT_CONFIRMACAO, DT_ULTALT) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
					+ "CURRENT_TIMESTAMP)", chave, p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13],
					p[14], p[15], p[16], p[17], p[18], p[19], p[20], p[21], p[22], p[23], p[24], p[37], p[38]);
			ProcedimentosBanco.executa(con, "UPDATE LY_PRE_MATRICULA SET (FL_FIELD_01, FL_FIELD_02, FL_FIELD_03, FL_FIELD_04, "
					+ "FL_FIELD_05, FL_FIELD_06, FL_FIELD_07, FL_FIELD_08, FL_FIELD_09, FL_FIELD_10) = (SELECT FL_FIELD_01, FL_FIELD_02, "
					+ "FL_FIELD_03, FL_FIELD_04, FL_FIELD_05, FL_FIELD_06, FL_FIELD_07, FL_FIELD_08, FL_FIELD_09, FL_FIELD_10 FROM "
					+ "LY_PROCESSA_MATRICULA_GRUPO WHERE SESSAO_ID = ? AND DISCIPLINA = ?) WHERE CHAVE = ?", p[0], p[2], chave);
			v[25] = "S";
			v[26] = null;
			v[27] = null;
		}
		return saida(Types.VARCHAR, (Object[]) v);
	}

	/** s_forcaServicoPrePago(aluno, servico, P_FORCASERVICOPREPAGO INOUT): customer hook that may force every service
	 *  to be prepaid ('S'); empty by default, answering 'N' (callers read the flag without a null check). */
	public static ResultSet sForcaServicoPrePago(String aluno, String servico, String forca) {
		return saida(Types.CHAR, aluno, servico, "N");
	}

	/** A_PROCESSA_TAGS_HTML_HISTORICO(INOUT flag): whether a document's history tags are filled; empty by default,
	 *  the flag comes back as sent. */
	public static ResultSet aProcessaTagsHtmlHistorico(String flag) {
		return saida(Types.CHAR, flag);
	}

	/** A_TAGS_CUSTOM_SERVICO(aluno, servico): the customer's own tags of a document; empty by default, no rows. */
	public static ResultSet aTagsCustomServico(String aluno, String servico) {
		SimpleResultSet r = new SimpleResultSet();
		r.addColumn("TAG", Types.VARCHAR, 4000, 0);
		return r;
	}
}
