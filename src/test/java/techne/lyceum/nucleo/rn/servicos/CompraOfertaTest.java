package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.configuracoes.ConfigLoja;
import techne.lyceum.hades.nucleo.rn.dao.ServicoUsuarioDAO;
import techne.lyceum.nucleo.rn.ServicoContratoDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoOfertaCursoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesOfertaDAO;
import techne.lyceum.nucleo.rn.ServicoPessoa;
import techne.lyceum.nucleo.rn.ServicoPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoProspectoCaptacao;
import techne.lyceum.nucleo.rn.ServicoProspectoCaptacaoDAO;
import techne.lyceum.nucleo.rn.ServicoProspectoCarrinhoDAO;
import techne.lyceum.nucleo.rn.ServicoSitDetalheMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoTipoIngressoDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_contrato;
import techne.lyceum.nucleo.tabela.Ly_grupo_oferta;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_oferta;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_prospecto_captacao;
import techne.lyceum.nucleo.tabela.Ly_prospecto_carrinho;
import techne.lyceum.nucleo.tabela.Ly_sit_detalhe_matricula;
import techne.lyceum.nucleo.tabela.Ly_sub_grupo_oferta;
import techne.lyceum.nucleo.tabela.Ly_tipo_ingresso;
import techne.lyceum.nucleo.td.ProspectoCaptacaoCompraTD;

/** The online purchase of a prospect's cart (ServicoProspectoCaptacao): a free offer that enrols in all its options; the
 *  prospect's password reset. */
public class CompraOfertaTest extends ContextoAcademico {

	/** The prospect becomes a student of course ADM pre-enrolled in the classes of both options of the offer (one is in
	 *  the cart), and the purchase's e-mail is queued from the store's sender. */
	@Test
	public void compraMatriculaEmTodasAsOpcoesDaOferta() throws Exception {
		loja();
		Ly_pessoa pessoa = DadosTeste.pessoa("Davi Reis");
		pessoa.setE_mail("davi@exemplo.com.br");
		pessoa = this.<ServicoPessoaDAO>bean("servicoPessoaDAO").incluir(pessoa);
		Ly_prospecto_captacao prospecto = new Ly_prospecto_captacao();
		prospecto.setPessoa(pessoa.getPessoa());
		prospecto.setDt_insercao(INICIO);
		prospecto = this.<ServicoProspectoCaptacaoDAO>bean("servicoProspectoCaptacaoDAO").incluir(prospecto);
		Long oferta = oferta();
		Ly_prospecto_carrinho carrinho = new Ly_prospecto_carrinho();
		carrinho.setId_prospecto_captacao(prospecto.getId_prospecto_captacao());
		carrinho.setOferta_de_curso(oferta);
		carrinho.setId_opcoes_oferta(opcao(oferta, 1, "EST1"));
		carrinho.setData_inclusao(new Date());
		opcao(oferta, 2, "EST2");
		this.<ServicoProspectoCarrinhoDAO>bean("servicoProspectoCarrinhoDAO").incluir(carrinho);

		ProspectoCaptacaoCompraTD compra = new ProspectoCaptacaoCompraTD();
		compra.put("id_prospecto_captacao", prospecto.getId_prospecto_captacao());
		this.<ServicoProspectoCaptacao>bean("servicoProspectoCaptacao").confirmaCompraProspectoOfertasCarrinho(compra);

		Repositorio repositorio = bean("repositorio");
		repositorio.flush();
		List<DataMap> preMatriculas = repositorio.buscarSqlMap("SELECT P.DISCIPLINA, P.TURMA FROM LY_PRE_MATRICULA P JOIN LY_ALUNO A ON A.ALUNO = P.ALUNO"
				+ " WHERE A.PESSOA = :pessoa ORDER BY P.DISCIPLINA", DadosTeste.mapa("pessoa", pessoa.getPessoa()));
		assertEquals(2, preMatriculas.size());
		assertEquals("EST1", preMatriculas.get(0).getString("DISCIPLINA"));
		assertEquals("EST2", preMatriculas.get(1).getString("DISCIPLINA"));
		DataMap email = repositorio.buscaResultadoUnicoSql("SELECT NOME_REMETENTE, EMAIL_REMETENTE, MENSAGEM FROM LY_EMAIL_LOTE");
		assertEquals("Loja da Escola <loja@escola.edu.br>: Compra de cursos efetuada com sucesso",
				email.getString("NOME_REMETENTE") + " <" + email.getString("EMAIL_REMETENTE") + ">: " + email.getString("MENSAGEM"));
	}

	/** Course ADM (curriculum C1, unit UF1, period 2030/1) with classes T1 of internship subjects EST1 and EST2, what a
	 *  student made by the store rests on (admission type Outros, detail Curricular), the store's contract, sender and
	 *  a user for offline operations. */
	private void loja() throws Exception {
		aluno(ALUNO); // the course and what it rests on (the student itself is not stored)
		for (String disciplina : new String[] { "EST1", "EST2" }) {
			this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio(disciplina, "S"));
			this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(turma(disciplina));
		}
		Ly_tipo_ingresso outros = new Ly_tipo_ingresso();
		outros.setTipo_ingresso("Outros");
		this.<ServicoTipoIngressoDAO>bean("servicoTipoIngressoDAO").incluir(outros);
		Ly_sit_detalhe_matricula curricular = new Ly_sit_detalhe_matricula();
		curricular.setSit_detalhe("Curricular");
		curricular.setSit_lyceum("Curricular");
		curricular.setPadrao("S");
		this.<ServicoSitDetalheMatriculaDAO>bean("servicoSitDetalheMatriculaDAO").incluir(curricular);
		Ly_contrato contrato = new Ly_contrato();
		contrato.setContrato("ContratoLoja");
		contrato.setExtensao("html");
		contrato.setDocumento("<p>Contrato da loja</p>".getBytes("UTF-8"));
		this.<ServicoContratoDAO>bean("ServicoContratoDAO").incluir(contrato);
		ConfigLoja loja = new ConfigLoja();
		loja.setRemetenteEmailLoja("Loja da Escola");
		loja.setEmailRemetenteLoja("loja@escola.edu.br");
		this.<ConfiguracaoON>bean("configuracaoON").salvarConfiguracao(loja, null, null, null);
		this.<ServicoUsuarioDAO>bean("ServicoUsuarioDAO").incluir(DadosTeste.usuarioMaria());
	}

	/** A free offer (no price) of course ADM, curriculum C1, unit UF1, for 2030/1, that enrols in all its options. */
	private Long oferta() throws Exception {
		Ly_grupo_oferta grupo = new Ly_grupo_oferta();
		grupo.setGrupo_oferta("LIVRES");
		grupo.setDescricao("Cursos livres");
		Repositorio repositorio = bean("repositorio"); // the offer catalogue's own screens (and access) are not the tests'
		repositorio.inserir(grupo);
		Ly_sub_grupo_oferta sub = new Ly_sub_grupo_oferta();
		sub.setGrupo_oferta("LIVRES");
		sub.setSub_grupo("GESTAO");
		sub.setDescricao("Gestão");
		repositorio.inserir(sub);
		Ly_oferta_curso o = new Ly_oferta_curso();
		o.setId_sub_grupo_oferta(sub.getId_sub_grupo_oferta());
		o.setCurso("ADM");
		o.setTurno("MAN");
		o.setCurriculo("C1");
		o.setSerie((short) 1);
		o.setUnidade_fisica("UF1");
		o.setAno_ingresso((short) 2030);
		o.setPer_ingresso((byte) 1);
		o.setDtini(INICIO);
		o.setDtfim(FIM);
		o.setDescricao_abrev("Gestão");
		o.setMatric_todas_opcoes("S");
		o.setNao_realiza_pre_matr("N");
		return this.<ServicoOfertaCursoDAO>bean("servicoOfertaCursoDAO").incluir(o).getOferta_de_curso();
	}

	/** A prospect's reset code whose expiry has passed sets no new password. */
	@Test
	public void recusaCodigoDeResetExpirado() throws Exception {
		Long pessoa = pessoa("Davi Reis").getPessoa();
		this.<ServicoPessoa>bean("servicoPessoa").setSenhaPessoa("antiga", pessoa);
		final String codigo = codigoDeResetExpirado(pessoa);
		final ServicoProspectoCaptacao servico = bean("servicoProspectoCaptacao");
		mensagemDaRecusa(new Runnable() {
			public void run() {
				servico.cadastrarNovaSenha(codigo, "nova");
			}
		});
	}

	/** Option (stored) of the offer: class T1 of the subject. */
	private Long opcao(Long oferta, long numero, String disciplina) throws Exception {
		Ly_opcoes_oferta o = new Ly_opcoes_oferta();
		o.setOferta_de_curso(oferta);
		o.setFaculdade("FAC");
		o.setOpcao(numero);
		o.setDisciplina(disciplina);
		o.setTurma("T1");
		o.setAno((short) 2030);
		o.setSemestre((byte) 1);
		return this.<ServicoOpcoesOfertaDAO>bean("servicoOpcoesOfertaDAO").incluir(o).getId_opcoes_oferta();
	}
}
