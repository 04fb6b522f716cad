/*
 * Tests ListaFreqON against one attendance list of class CALC1/T1 in 2030/1. turma() stores the
 * period, a practicum subject, the class and a list image numbered 1. The test then inserts a list
 * with that same image number through the DAO. It checks that only the 'SemBaixa' filter finds the
 * list, removes it by its number, and checks that none is left.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoListaFreqDAO;
import techne.lyceum.nucleo.tabela.Ly_imagem;
import techne.lyceum.nucleo.tabela.Ly_lista_freq;

/** An attendance list of a class: listed by its filters and removed through ListaFreqON. */
public class ListaFreqONTest extends ContextoAcademico {

	/** Class CALC1/T1 of 2030/1 (through CurriculoON) and its list image (no DAO for LY_IMAGEM). */
	private void turma() throws Exception {
		periodoETurno();
		CurriculoON curriculoON = bean("curriculoON");
		curriculoON.inserirDisciplinaDAO(disciplinaDeEstagio("CALC1", "S")); // a class with no teacher: practicum only
		curriculoON.incluirTurma(turma("CALC1"));
		Ly_imagem imagem = new Ly_imagem();
		imagem.setDisciplina("CALC1");
		imagem.setTurma("T1");
		imagem.setAno((short) 2030);
		imagem.setSemestre((byte) 1);
		// Image number 1 is repeated on the list in the test, which ties the list to this image.
		imagem.setImagem(1L);
		imagem.setDt_geracao(INICIO);
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(imagem);
		// Flushing sends the inserted image to the database before the test goes on.
		repositorio.flush();
	}

	@Test
	public void listaERemoveListaDeFrequencia() throws Exception {
		turma();
		Ly_lista_freq lista = new Ly_lista_freq();
		lista.setDisciplina("CALC1");
		lista.setTurma("T1");
		lista.setAno((short) 2030);
		lista.setSemestre((byte) 1);
		lista.setImagem(1L);
		lista.setLista(7L); // an identity column in the product's database; hbm2ddl does not make it one inside a composite key
		// A fixed instant in milliseconds keeps the lesson date the same on every run.
		lista.setDt_aula(new Date(1897000000000L));
		this.<ServicoListaFreqDAO>bean("ServicoListaFreqDAO").incluir(lista);
		ListaFreqON on = bean("ListaFreqON");
		// The list was stored with no discharge, so the 'SemBaixa' filter finds it and 'ComBaixa'
		// finds none.
		assertEquals(1, on.listarListaFreq((short) 2030, (byte) 1, "CALC1", "T1", null, null, "SemBaixa", "").size());
		assertEquals(0, on.listarListaFreq((short) 2030, (byte) 1, "CALC1", "T1", null, null, "ComBaixa", "").size());
		// The list is removed by its number as a string, "7", matching setLista(7L), with the
		// class key also passed as strings.
		on.removerFrequencia("7", "N", "N", "N", "N", "CALC1", "T1", "2030", "1");
		// Querying only by year and subject after the removal expects no list of CALC1 to remain.
		assertEquals(0, on.listarListaFreq((short) 2030, null, "CALC1", null, null, null, "", "").size());
	}
}
