/*
 * Registers a person through PessoaON, alters only the full name with a data map shaped as the
 * secretariat sends it, and reads the column straight from the table to show that the update
 * reached the database.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.tabela.Ly_pessoa;

/** PessoaON.alterarPessoa with the data of the secretariat's screen: VALIDA_ALTERACAO_PESSOA lets the user alter the
 *  person, and the entry point A_APOU_LY_PESSOA runs after the update. */
public class AlteracaoDadosPessoaTest extends ContextoAcademico {

	@Test
	public void secretariaAlteraNomeDaPessoa() throws Exception {
		unidadeEnsino("FAC"); // stores the city
		PessoaON on = bean("pessoaON");
		Ly_pessoa pessoa = DadosTeste.pessoa("Maria Silva");
		pessoa.setEnd_municipio(CIDADE);
		pessoa.setSexo("F");
		pessoa.setEst_civil("Solteiro");
		pessoa = on.incluirPessoa(pessoa);
		// The map carries just the person's code and the new name; the call passes the secretariat
		// application type, the user login and two false flags.
		DataMap dados = new DataMap();
		dados.put("codPessoa", pessoa.getPessoa());
		dados.put("nomeCompleto", "Maria Silva Souza");
		on.alterarPessoa(dados, TipoAplicacao.secretaria, "maria", false, false);
		assertEquals("Maria Silva Souza", this.<Repositorio>bean("repositorio").buscaResultadoUnicoSql(
				"SELECT NOME_COMPL FROM LY_PESSOA WHERE PESSOA = " + pessoa.getPessoa()).getString("nome_compl"));
	}
}
