/*
 * Tests ConsultaDinamicaON: queries are stored with their SQL command and numbered parameters,
 * then run with parallel arrays of parameter names and values. @name@ markers in the command mark
 * where each parameter goes. One test filters five stored queries by type and title pattern; the
 * other expects a date with month 13 to be refused with a message.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica;
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica_parametros;

/** A dynamic query (its command kept in LY_CONSULTA_DINAMICA) run with the user's filters. */
public class ConsultaDinamicaONTest extends ContextoLyceum {

	/**
	 * Stores a query and returns the stored row, whose generated id its parameters point to;
	 * comando goes into the stored_procedure field.
	 */
	private static Ly_consulta_dinamica consulta(ConsultaDinamicaON on, String titulo, String tipo, String comando) {
		Ly_consulta_dinamica consulta = new Ly_consulta_dinamica();
		consulta.setTitulo(titulo);
		consulta.setTipo(tipo);
		consulta.setStored_procedure(comando);
		return on.incluirConsultaDinamica(consulta);
	}

	/**
	 * Every parameter is required and described by its own name; ordem is its position, and tipo
	 * is stored as a byte, as given.
	 */
	private static void parametro(ConsultaDinamicaON on, Long consulta, int ordem, String nome, int tipo) {
		Ly_consulta_dinamica_parametros parametro = new Ly_consulta_dinamica_parametros();
		parametro.setId_consulta_dinamica(consulta);
		parametro.setOrdem((byte) ordem);
		parametro.setParametro(nome);
		parametro.setTipo((byte) tipo);
		parametro.setDescricao(nome);
		parametro.setObrigatorio("S");
		on.incluirConsultaDinamicaParametros(parametro);
	}

	@Test
	public void executaConsultaComDoisFiltros() throws Exception {
		ConsultaDinamicaON on = bean("consultaDinamicaON");
		Long id = consulta(on, "Consultas por tipo", "CONFIG",
				"SELECT TITULO FROM LY_CONSULTA_DINAMICA WHERE TIPO = @tipo@ AND TITULO LIKE @titulo@ ORDER BY TITULO").getId();
		parametro(on, id, 1, "tipo", 1);
		parametro(on, id, 2, "titulo", 1);
		// Rows in the same table the command reads. With tipo ACADEMICO and titulo Alunos%, only
		// "Alunos ativos" and "Alunos trancados" match: "Turmas abertas" fails the LIKE, "Alunos
		// inadimplentes" and the CONFIG query fail the type. ORDER BY puts "trancados" second.
		consulta(on, "Alunos ativos", "ACADEMICO", "SELECT 1");
		consulta(on, "Alunos trancados", "ACADEMICO", "SELECT 1");
		consulta(on, "Turmas abertas", "ACADEMICO", "SELECT 1");
		consulta(on, "Alunos inadimplentes", "FINANCEIRO", "SELECT 1");
		// Names and values are paired by position in the two arrays.
		List<DataMap> linhas = on.listarConsultaResultadoSQL(id, new String[] { "tipo", "titulo" }, new String[] { "ACADEMICO", "Alunos%" });
		assertEquals(2, linhas.size());
		assertEquals("Alunos trancados", linhas.get(1).getString("TITULO"));
	}

	@Test
	public void recusaDataForaDoFormato() throws Exception {
		final ConsultaDinamicaON on = bean("consultaDinamicaON");
		final Long id = consulta(on, "Consultas por data", "CONFIG", "SELECT 1 WHERE @inicio@ IS NOT NULL").getId();
		parametro(on, id, 1, "inicio", 7);
		assertEquals("Valor do parâmetro de data informada é incorreto !", mensagemDaRecusa(new Runnable() {
			public void run() {
				// 31/13/2024 has month 13, so the run is refused instead of returning rows.
				on.listarConsultaResultadoSQL(id, new String[] { "inicio" }, new String[] { "31/13/2024" });
			}
		}));
	}
}
