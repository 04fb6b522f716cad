package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.lyceum.ContextoLyceum;

/** The students of a coordinator are listed only for a given coordinator (docente). */
public class CoordenacaoONTest extends ContextoLyceum {

	@Test
	public void recusaListaDeAlunosSemCoordenador() throws Exception {
		final CoordenacaoON on = bean("coordenacaoON");
		assertEquals("Campo obrigatório não informado: Código do Docente.", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.listarAlunosDoCoordenador(null, null, "Ana", null, null);
			}
		}));
	}
}
