/*
 * Tests ConselhoClasseON: with course GRAD1 and period 2030/1 stored, a council of that course and
 * period is included. The listing is then expected to return exactly that council, carrying its
 * course's name.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.nucleo.modelo.TipoCurso;
import techne.lyceum.nucleo.rn.ServicoCursoDAO;
import techne.lyceum.nucleo.tabela.Ly_conselho_classe;
import techne.lyceum.nucleo.tabela.Ly_curso;

/** A class council (conselho de classe) of a course and academic period, created and listed through ConselhoClasseON. */
public class ConselhoClasseONTest extends ContextoAcademico {

	/** Course GRAD1 (type GRAD, unit UE1), through the DAO beans; the course type has no DAO. */
	private void curso() throws Exception {
		unidadeEnsino("UE1");
		// Course type GRAD goes straight through the repository, before the course that references
		// it.
		this.<Repositorio>bean("repositorio").inserir(new TipoCurso("GRAD", "Graduação"));
		Ly_curso curso = new Ly_curso();
		curso.setCurso("GRAD1");
		curso.setNome("Direito");
		curso.setTipo("GRAD");
		curso.setFaculdade("UE1");
		curso.setMnemonico("DIR");
		curso.setTitulo("Bacharel");
		curso.setAtivo("S");
		curso.setFormatura("N");
		this.<ServicoCursoDAO>bean("servicoCursoDAO").incluir(curso);
	}

	@Test
	public void incluiEListaConselho() throws Exception {
		curso();
		periodoETurno();
		Ly_conselho_classe conselho = new Ly_conselho_classe();
		conselho.setAno((short) 2030);
		conselho.setPeriodo((byte) 1);
		conselho.setTipo_curso("GRAD");
		conselho.setCurso("GRAD1");
		ConselhoClasseON on = bean("conselhoClasseON");
		// The id is generated on inclusion and read from the returned row, then matched against
		// the only listed council.
		Long id = on.incluirConselhoClasse(conselho).getId_conselho_classe();
		List<Ly_conselho_classe> conselhos = on.listarConselhoClasse();
		assertEquals(1, conselhos.size());
		assertEquals(id, conselhos.get(0).getId_conselho_classe());
		// "Direito" is GRAD1's name, so the listing adds the course name to each row under
		// cursonome.
		assertEquals("Direito", conselhos.get(0).getString("cursonome"));
	}
}
