package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.rn.ServicoPessoaSistemaExternoDAO;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_pessoa_sistema_externo;

/** PessoaON: a person is created and then updated; the data of a person without flex fields; a person's external-system link. */
public class PessoaONTest extends ContextoLyceum {

	@Test
	public void incluiEAlteraPessoa() throws Exception {
		PessoaON on = bean("pessoaON");
		Ly_pessoa velha = on.incluirPessoa(DadosTeste.pessoa("Maria Silva"));
		assertEquals("01000000", on.obterLyPessoa(velha.getPessoa()).getCep());

		Ly_pessoa nova = new Ly_pessoa();
		nova.copyFrom(velha);
		nova.setNome_compl("Maria Silva Souza");
		assertTrue(on.alterarPessoa(velha, nova, false, false, false).isEmpty());
		assertEquals("Maria Silva Souza", on.obterLyPessoa(velha.getPessoa()).getNome_compl());
	}

	@Test
	public void dadosDePessoaSemFlexFields() throws Exception {
		PessoaON on = bean("pessoaON");
		Ly_pessoa pessoa = on.incluirPessoa(DadosTeste.pessoa("Joana Lima"));
		assertEquals("Joana Lima", ((Ly_pessoa) on.obterDadosDaPessoaComFlexFields(pessoa.getPessoa())).getNome_compl());
	}

	/** A person's link to an external system is listed by the system, then the person's id in it. */
	@Test
	public void listaVinculoPorSistemaEIdExterno() throws Exception {
		Long pessoa = DadosTeste.incluirPessoa("Ana Costa").getPessoa();
		ServicoPessoaSistemaExternoDAO dao = bean("servicoPessoaSistemaExternoDAO");
		dao.incluir(new Ly_pessoa_sistema_externo(null, pessoa, "Facebook", "123", new Date()));
		assertEquals(1, dao.listar(pessoa, "Facebook", "123").size());
	}
}
