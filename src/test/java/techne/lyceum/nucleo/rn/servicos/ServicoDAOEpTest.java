/*
 * Checks that DAO beans run a customer's pre-operation entry point (EP) on insert and on update.
 * H2 aliases named like the procedures point to the ep method. The registrar method adds each
 * procedure's catalog rows and an ly_ep_tabela row through ConfiguracaoEpON. The DAO then sends
 * the row's columns to ep and stores the values ep hands back, or throws the error that ep puts in
 * the first slot. A final test reloads the EP cache with nothing registered and expects the values
 * stored unchanged.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.concurrent.Callable;

import org.h2.tools.SimpleResultSet;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.transaction.TransactionStatus;

import techne.TechneException;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.data.Repositorio;
import techne.lyceum.data.ServicoConfiguracaoEP;
import techne.lyceum.nucleo.rn.ServicoGrupoUnidFisDAO;
import techne.lyceum.nucleo.rn.ServicoHistEstagioDocsDAO;
import techne.lyceum.nucleo.rn.ServicoRespFinanDAO;
import techne.lyceum.nucleo.rn.ServicoUnidadeFisicaDAO;
import techne.lyceum.nucleo.tabela.Ly_ep_tabela;
import techne.lyceum.nucleo.tabela.Ly_grupo_unid_fis;
import techne.lyceum.nucleo.tabela.Ly_histestagio;
import techne.lyceum.nucleo.tabela.Ly_histestagio_docs;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_unidade_fisica;

/**
 * Customer entry points run by the DAO beans: the insert EP of LY_GRUPO_UNID_FIS (a base of the first commit) and of
 * LY_UNIDADE_FISICA (a base written with a column list), registered as the customer registers them.
 */
public class ServicoDAOEpTest extends ContextoAcademico {

	/** The customer's EP procedure (@erro OUTPUT, then the columns): refuses a row holding "RECUSAR" and
	 *  turns the value "trocar" into "trocado pelo EP". */
	public static ResultSet ep(Connection con, String... p) throws SQLException {
		// One VARCHAR(4000) column is made for each parameter, so the result has as many columns
		// as the procedure has parameters.
		SimpleResultSet rs = new SimpleResultSet();
		for (int i = 0; i < p.length; i++) {
			rs.addColumn("P" + (i + 1), Types.VARCHAR, 4000, 0);
		}
		// H2 first calls the function with a connection whose URL is "jdbc:columnlist:connection",
		// only to learn its columns. That call must return no rows.
		if (!"jdbc:columnlist:connection".equals(con.getMetaData().getURL())) {
			String[] saida = p.clone();
			// The loop starts at 1 because p[0] is the error slot. Any "RECUSAR" value sets that
			// slot to "Recusado pelo EP", and each "trocar" becomes "trocado pelo EP". For
			// example, (e, "G1", "trocar") comes back as (e, "G1", "trocado pelo EP").
			for (int i = 1; i < p.length; i++) {
				saida[0] = "RECUSAR".equals(p[i]) ? "Recusado pelo EP" : saida[0];
				saida[i] = "trocar".equals(p[i]) ? "trocado pelo EP" : p[i];
			}
			// The cast passes the array as the row's values instead of as a single value.
			rs.addRow((Object[]) saida);
		}
		return rs;
	}

	@BeforeClass
	public static void criarProcedures() throws Exception {
		sql("CREATE ALIAS a_APrI_LY_GRUPO_UNID_FIS FOR \"techne.lyceum.nucleo.rn.servicos.ServicoDAOEpTest.ep\"",
				"CREATE ALIAS a_APrI_LY_UNIDADE_FISICA FOR \"techne.lyceum.nucleo.rn.servicos.ServicoDAOEpTest.ep\"",
				"CREATE ALIAS a_APrU_LY_UNIDADE_FISICA FOR \"techne.lyceum.nucleo.rn.servicos.ServicoDAOEpTest.ep\"",
				"CREATE ALIAS a_APrI_LY_RESP_FINAN FOR \"techne.lyceum.nucleo.rn.servicos.ServicoDAOEpTest.ep\"",
				"CREATE ALIAS a_APrI_LY_HISTESTAGIO_DOCS FOR \"techne.lyceum.nucleo.rn.servicos.ServicoDAOEpTest.ep\"");
	}

	/** Drops the procedures and reloads the EP cache once the rows of these tests are rolled back. */
	@AfterClass
	public static void removerProcedures() throws Exception {
		sql("DROP ALIAS a_APrI_LY_GRUPO_UNID_FIS", "DROP ALIAS a_APrI_LY_UNIDADE_FISICA", "DROP ALIAS a_APrU_LY_UNIDADE_FISICA",
				"DROP ALIAS a_APrI_LY_RESP_FINAN", "DROP ALIAS a_APrI_LY_HISTESTAGIO_DOCS");
	}

	/**
	 * The transaction is marked rollback-only before commitOrRollback, so it ends rolled back even
	 * when every command succeeds. The EP cache is reloaded inside it, after the commands.
	 */
	private static void sql(String... comandos) throws Exception {
		TransactionStatus transacao = container().beginTransaction();
		try {
			for (String comando : comandos) {
				((Repositorio) container().getBean("repositorio")).executaSQL(comando);
			}
			((ServicoConfiguracaoEP) container().getBean("servicoConfiguracapEP")).carregaCacheEP();
		} finally {
			transacao.setRollbackOnly();
			container().commitOrRollback(transacao);
		}
	}

	/** The procedure in SQL Server's catalog (a parameter per column of the DAO; for U the old values first),
	 *  then its ly_ep_tabela row. */
	private void registrar(int id, String tabela, String dao, String operacao) throws Exception {
		Repositorio repositorio = bean("repositorio");
		// The catalog row gives the procedure's name and an id that its parameter rows repeat.
		repositorio.executaSQL("INSERT INTO sys.objects (OBJECT_ID, NAME, TYPE) VALUES (:id, :nome, 'P')",
				new DataMap().param("id", id).param("nome", "a_APr" + operacao + "_" + tabela));
		// Parameter 1 is always the @erro output, and the columns are numbered from 2.
		parametro(repositorio, id, 1, "@erro", "varchar", 1024, true);
		int ordem = 2;
		// For U, every column is listed twice: first as "@old" plus the name, then as "@" plus the
		// name. So a DAO with n columns gets parameters 2 to n+1 for the old values and n+2 to
		// 2n+1 for the new ones.
		for (String prefixo : "U".equals(operacao) ? new String[] { "@old", "@" } : new String[] { "@" }) {
			for (DataMap coluna : this.<IServicoDAO<?>>bean(dao).getDefinicaoColunas()) {
				parametro(repositorio, id, ordem++, prefixo + coluna.getString("nomeColuna"), coluna.getString("tipoColuna"),
						coluna.getInteger("tamanhoColuna"), false);
			}
		}
		// The EP is registered as "Pr" for the table and operation only after its catalog rows
		// exist.
		Ly_ep_tabela ep = new Ly_ep_tabela();
		ep.setTabela(tabela);
		ep.setOperacao(operacao);
		ep.setPre_pos("Pr");
		this.<ConfiguracaoEpON>bean("configuracaoEpON").inserirEp(ep);
	}

	private static void parametro(Repositorio repositorio, int id, int ordem, String nome, String tipo, int tamanho, boolean saida) {
		// The type id is looked up from sys.types by name, so a type name missing there inserts no
		// parameter row at all.
		repositorio.executaSQL("INSERT INTO sys.parameters (OBJECT_ID, PARAMETER_ID, NAME, USER_TYPE_ID, MAX_LENGTH, IS_OUTPUT)"
				+ " SELECT :id, :ordem, :nome, USER_TYPE_ID, :tamanho, :saida FROM sys.types WHERE NAME = :tipo",
				new DataMap().param("id", id).param("ordem", ordem).param("nome", nome).param("tipo", tipo)
						.param("tamanho", tamanho).param("saida", saida));
	}

	private Ly_grupo_unid_fis grupo(String grupo, String descricao) throws Exception {
		Ly_grupo_unid_fis g = new Ly_grupo_unid_fis();
		g.setGrupo(grupo);
		g.setDescricao(descricao);
		return this.<ServicoGrupoUnidFisDAO>bean("servicoGrupoUnidFisDAO").incluir(g);
	}

	private Ly_unidade_fisica unidade(String codigo, String nome) throws Exception {
		Ly_unidade_fisica uf = new Ly_unidade_fisica();
		uf.setUnidade_fis(codigo);
		uf.setNome_comp(nome);
		uf.setEndereco("Rua A");
		uf.setEnd_num("1");
		uf.setMunicipio(CIDADE);
		uf.setCep("01000000");
		return this.<ServicoUnidadeFisicaDAO>bean("servicoUnidadeFisicaDAO").incluir(uf);
	}

	private String gravado(String sql) throws Exception {
		return this.<Repositorio>bean("repositorio").buscaPrimeiroCampoSql(sql);
	}

	/**
	 * Returns the message of the TechneException thrown by the insert. Any other exception
	 * propagates, and an insert that completes fails the test.
	 */
	private static String recusa(Callable<?> inclusao) throws Exception {
		try {
			inclusao.call();
		} catch (TechneException e) {
			return e.getMessage();
		}
		throw new AssertionError("o EP devia ter recusado a inclusão");
	}

	@Test
	public void epDeInclusaoRodaNosDAOs() throws Exception {
		// Unit FAC is stored first for the physical units below.
		unidadeEnsino("FAC");
		registrar(9101, "LY_GRUPO_UNID_FIS", "servicoGrupoUnidFisDAO", "I");
		registrar(9102, "LY_UNIDADE_FISICA", "servicoUnidadeFisicaDAO", "I");
		// The description "trocar" must be stored as the value the EP returns.
		grupo("G1", "trocar");
		assertEquals("trocado pelo EP", gravado("SELECT DESCRICAO FROM LY_GRUPO_UNID_FIS WHERE GRUPO = 'G1'"));
		unidade("UF1", "trocar");
		assertEquals("trocado pelo EP", gravado("SELECT NOME_COMP FROM LY_UNIDADE_FISICA WHERE UNIDADE_FIS = 'UF1'"));
		// A refused insert throws the EP's error text as its message.
		assertEquals("Recusado pelo EP", recusa(() -> grupo("G2", "RECUSAR")));
		assertEquals("Recusado pelo EP", recusa(() -> unidade("UF2", "RECUSAR")));
		// A refused insert leaves no row behind.
		assertEquals(null, gravado("SELECT GRUPO FROM LY_GRUPO_UNID_FIS WHERE GRUPO = 'G2'"));
		assertEquals(null, gravado("SELECT UNIDADE_FIS FROM LY_UNIDADE_FISICA WHERE UNIDADE_FIS = 'UF2'"));
	}

	/** The update EP of a base written with a column list gets the old values, then the new ones (INOUT). */
	@Test
	public void epDeAlteracaoRecebeValoresNovosDepoisDosVelhos() throws Exception {
		unidadeEnsino("FAC");
		Ly_unidade_fisica velha = unidade("UF1", "Campus");
		registrar(9103, "LY_UNIDADE_FISICA", "servicoUnidadeFisicaDAO", "U");
		Ly_unidade_fisica nova = new Ly_unidade_fisica();
		// The new row is a copy of the old one with only the name changed, so the name is the only
		// column the EP has reason to rewrite.
		nova.copyFrom(velha);
		nova.setNome_comp("trocar");
		// The DAO gets both versions; in the procedure the old values come before the new ones.
		this.<ServicoUnidadeFisicaDAO>bean("servicoUnidadeFisicaDAO").alterar(velha, nova);
		assertEquals("trocado pelo EP", gravado("SELECT NOME_COMP FROM LY_UNIDADE_FISICA WHERE UNIDADE_FIS = 'UF1'"));
	}

	/** The payer's insert EP hands every column back: a payer without bank or person keeps them empty, and the
	 *  start of its direct debit keeps its time. */
	@Test
	public void epDeInclusaoDevolveVaziosEHoras() throws Exception {
		aluno(ALUNO); // stores the institution's default options
		registrar(9104, "LY_RESP_FINAN", "servicoRespFinanDAO", "I");
		Ly_resp_finan r = new Ly_resp_finan();
		r.setResp("R1");
		r.setTitular("Ana Reis");
		r.setEndereco("Rua C");
		r.setEnd_num("3");
		r.setEnd_municipio(CIDADE);
		r.setCep("20000000");
		r.setDtini_deb_auto(Timestamp.valueOf("2030-01-10 08:30:00"));
		this.<ServicoRespFinanDAO>bean("servicoRespFinanDAO").incluir(r);
		// BANCO and PESSOA are null, so each shows as "-". The timestamp cast to 19 characters
		// keeps its 08:30:00 time, giving "- - 2030-01-10 08:30:00".
		assertEquals("- - 2030-01-10 08:30:00", gravado("SELECT CONCAT(COALESCE(CAST(BANCO AS VARCHAR(5)), '-'), ' ',"
				+ " COALESCE(CAST(PESSOA AS VARCHAR(12)), '-'), ' ', CAST(DTINI_DEB_AUTO AS VARCHAR(19))) FROM LY_RESP_FINAN WHERE RESP = 'R1'"));
	}

	/** The insert EP of an internship's documents hands the empty key back: the database numbers the document. */
	@Test
	public void epDeInclusaoDeixaAChaveAoBanco() throws Exception {
		alunoETurma();
		historico(ALUNO, "EST1", "Aprovado");
		Ly_histestagio estagio = new Ly_histestagio();
		// The internship takes the document's key fields, through a document with no description,
		// so the document below refers to an existing internship.
		estagio.putAll(documento(null));
		estagio.setDtini(Timestamp.valueOf("2030-02-01 00:00:00"));
		// The internship is stored straight through the repository, before any EP is registered.
		this.<Repositorio>bean("repositorio").inserir(estagio);
		registrar(9105, "LY_HISTESTAGIO_DOCS", "servicoHistEstagioDocsDAO", "I");
		// The document is saved with no key set.
		this.<ServicoHistEstagioDocsDAO>bean("servicoHistEstagioDocsDAO").incluir(documento("Relatório"));
		// The row is found by a positive key, so the number came from the database.
		assertEquals("Relatório", gravado("SELECT DESCRICAO FROM LY_HISTESTAGIO_DOCS WHERE CHAVE > 0"));
	}

	private static Ly_histestagio_docs documento(String descricao) {
		Ly_histestagio_docs d = new Ly_histestagio_docs();
		d.setAluno(ALUNO);
		d.setOrdem((short) 1);
		d.setAno((short) 2030);
		d.setSemestre((byte) 1);
		d.setDisciplina("EST1");
		d.setEstagio_trab("E1");
		d.setDescricao(descricao);
		return d;
	}

	@Test
	public void semEpODaoGravaComoAntes() throws Exception {
		// The cache is reloaded with no ly_ep_tabela row written in this test, so neither DAO runs
		// an EP, even though the aliases exist.
		this.<ServicoConfiguracaoEP>bean("servicoConfiguracapEP").carregaCacheEP();
		unidadeEnsino("FAC");
		grupo("G3", "trocar");
		// With no EP, "RECUSAR" is just a name, and the insert succeeds.
		unidade("UF3", "RECUSAR");
		// Both values are stored exactly as passed.
		assertEquals("trocar", gravado("SELECT DESCRICAO FROM LY_GRUPO_UNID_FIS WHERE GRUPO = 'G3'"));
		assertEquals("RECUSAR", gravado("SELECT NOME_COMP FROM LY_UNIDADE_FISICA WHERE UNIDADE_FIS = 'UF3'"));
	}
}
