/*
 * Tests OcorrenciaON's binding of an occurrence type to service DECL. One test stores type ATRASO
 * and the service, binds them with a limit of 2, checks the generated id and the stored limit, and
 * lists the types. The other binds a type that was never stored and expects the refusal message.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.rn.ServicoTipoOcorrenciaDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_ocor_servico;
import techne.lyceum.nucleo.tabela.Ly_tipo_ocorrencia;

/** OcorrenciaON: an occurrence type is bound to a requestable service. */
public class OcorrenciaONTest extends ContextoLyceum {

	/**
	 * Builds an unsaved binding of the given type to service DECL with a limit of 2.
	 */
	private Ly_tipo_ocor_servico ocorrencia(String tipo) {
		Ly_tipo_ocor_servico o = new Ly_tipo_ocor_servico();
		o.setTipo_ocorrencia(tipo);
		o.setServico("DECL");
		o.setNum_limite((short) 2);
		return o;
	}

	@Test
	public void registraOcorrenciaDoServico() throws Exception {
		Ly_tipo_ocorrencia tipo = new Ly_tipo_ocorrencia();
		tipo.setTipo_ocorrencia("ATRASO");
		tipo.setDescricao("Atraso na entrega");
		tipo.setMostra_dol("N");
		tipo.setMostra_aol("N");
		tipo.setMostra_col("N");
		((ServicoTipoOcorrenciaDAO) bean("ServicoTipoOcorrenciaDAO")).incluir(tipo);
		// Stores service DECL, the service that ocorrencia() binds to.
		DadosTeste.incluirServico("DECL", "Declaração");

		OcorrenciaON on = bean("ocorrenciaON");
		Ly_tipo_ocor_servico gravada = on.incluirTipoOcorrenciaServico(ocorrencia("ATRASO"));
		// The id is filled in by the insert, so the returned object is the stored one.
		assertNotNull(gravada.getId_tipo_ocor_servico());
		Repositorio repositorio = bean("repositorio");
		// Reading by id through the repository confirms that the limit 2 reached the database.
		assertEquals(Short.valueOf((short) 2), repositorio.buscarPorId(gravada.getId_tipo_ocor_servico(), Ly_tipo_ocor_servico.class).getNum_limite());
		// ATRASO is the only type stored, so it comes first in the list.
		assertEquals("ATRASO", on.listarTipoOcorrencia().get(0).getTipo_ocorrencia());
	}

	@Test
	public void recusaTipoDeOcorrenciaInexistente() throws Exception {
		final OcorrenciaON on = bean("ocorrenciaON");
		assertEquals("Inserção não permitida: não existe TipoOcorrencia associado a TipoOcorServico.", mensagemDaRecusa(new Runnable() {
			public void run() {
				// NENHUM was never stored as an occurrence type, so the insert is refused with the
				// message above.
				on.incluirTipoOcorrenciaServico(ocorrencia("NENHUM"));
			}
		}));
	}
}
