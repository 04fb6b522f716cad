package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;

/** InstituicaoON.enviarEmailIngresso: the admission mail is queued to each address given; on the waiting list, that mail. */
public class EmailIngressoTest extends ContextoAcademico {

	@Test
	public void enfileiraAConfirmacaoDeIngresso() throws Exception {
		assertEquals("[ana@escola.br, mae@escola.br] Confirmação de ingresso", enviados("N"));
	}

	@Test
	public void enfileiraOAvisoDeListaDeEspera() throws Exception {
		assertEquals("[ana@escola.br, mae@escola.br] Lista de espera", enviados("S"));
	}

	private String enviados(String listaEspera) throws Exception {
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		// Only the two non-blank addresses are expected as rows; the null and empty arguments add
		// none.
		this.<InstituicaoON>bean("instituicaoON").enviarEmailIngresso(ALUNO, "Ana Souza", "Ana", "ana@escola.br", null,
				"mae@escola.br", "", "ADM", "Administração", "MAN", "Manhã", "C1", BigDecimal.ONE, listaEspera);
		List<DataMap> emails = this.<Repositorio>bean("repositorio").buscarSqlMap("SELECT EMAIL_PARA, TITULO_SUBJECT FROM "
				+ "LY_EMAILS_BATCH WHERE ENVIADA = 'N' ORDER BY EMAIL_PARA");
		StringBuilder para = new StringBuilder();
		for (DataMap e : emails)
			para.append(para.length() == 0 ? "[" : ", ").append(e.getString("email_para"));
		return para + "] " + emails.get(0).getString("titulo_subject");
	}
}
