// Stand-in for stored procedures/functions of the product's SQL Server database (H2 aliases): the error queue
// (REMERROS / GETERROS) and the procedures the people jobs call. Registered in src/main/resources/import.sql.
// Customer entry points (S_VALIDA_OBRIG_*, S_PESSOA_CANDIDATO_OBRIG, A_VALIDA_*, S_VALIDA_INSERT_*,
// s_forcaServicoPrePago, S_PERMITE_ALTER_DADOSACA, A_APOI_LY_ALUNO: filled in by the customer, empty by default)
// are no-ops that report no error: their in/out parameters come back as sent, save the answer flags an empty
// hook gives (noted on each method).
package sqlserver;

import java.sql.ResultSet;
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
	public static ResultSet aApoiLyAluno(String erro, Object... aluno) {
		return saida(Types.VARCHAR, erro);
	}

	/** s_forcaServicoPrePago(aluno, servico, P_FORCASERVICOPREPAGO INOUT): customer hook that may force every service
	 *  to be prepaid ('S'); empty by default, answering 'N' (callers read the flag without a null check). */
	public static ResultSet sForcaServicoPrePago(String aluno, String servico, String forca) {
		return saida(Types.CHAR, aluno, servico, "N");
	}
}
