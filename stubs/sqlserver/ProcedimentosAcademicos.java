// Stand-in for stored procedures/functions of the product's SQL Server database (H2 aliases): the ones the
// academic jobs (enrolment, grades, absences) call. Registered in src/main/resources/import.sql.
package sqlserver;

import java.math.BigDecimal;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

public final class ProcedimentosAcademicos {

	private ProcedimentosAcademicos() {
	}

	/**
	 * ATUALIZA_COMPOSICAO_IMAGEM(aluno, disciplina, turma, ano, semestre, contexto, INOUT mensagem): keeps the
	 * outside copy ("imagem") of a class's members in step; that copy lives outside this schema, so the call
	 * has nothing to write and reports no message.
	 */
	public static SimpleResultSet atualizaComposicaoImagem(String aluno, String disciplina, String turma, BigDecimal ano,
			BigDecimal semestre, String contexto, String mensagem) {
		return linha(new Object[] { aluno, disciplina, turma, ano, semestre, contexto, null });
	}

	/** H2 reads OUT parameter i from column i of the one row returned: every parameter gets its column. */
	private static SimpleResultSet linha(Object[] valores) {
		SimpleResultSet rs = new SimpleResultSet();
		for (int i = 0; i < valores.length; i++)
			rs.addColumn("P" + (i + 1), valores[i] instanceof BigDecimal ? Types.DECIMAL : Types.VARCHAR, 4000, 0);
		rs.addRow(valores);
		return rs;
	}
}
