package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.TabelaitemId;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.CurriculoPessoa;
import techne.lyceum.nucleo.modelo.CurriculoPessoaId;
import techne.lyceum.nucleo.modelo.Instituicao;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.modelo.TipoCurso;
import techne.lyceum.nucleo.modelo.Titulacao;
import techne.lyceum.nucleo.modelo.Trabalho;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.Validacoes;

@Service("servicoPessoa")
public class ServicoPessoaImpl implements ServicoPessoa {

	private Repositorio repositorio;
	
	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;

	@SuppressWarnings("unchecked")
	private void validaPessoa(Pessoa p, TipoValidacao tipo, TipoAplicacao tipoAplicacao, String codUsuario) {
        ArrayList<String> mensagens = new ArrayList<String>();

		if (tipo == TipoValidacao.insercao) {
			
			if (p == null){
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.cadastro.dados.nao.informados"));	
			}
			
			// Insertion must not carry a code, because it is generated further down.
			if (!Validacoes.ehNullOuVazio(p.getCodPessoa())) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.nao.fornecer.codigo.pessoa"));
			}

			validaCamposPessoa(p, mensagens, tipo);
			
			// Só verifica se CPF está duplicado caso o parâmetro esteja configurado para isso
			if (validaCPFDuplicado() && !Validacoes.ehNullOuVazio(p.getCpf())){
				// An inserted person has no code yet, so any row with this CPF is a duplicate.
				boolean existeCpfCadastrado = repositorio.existeRegistro("SELECT 1 FROM Pessoa p WHERE p.cpf = :cpf ",
						new String[] { "cpf" }, new Object[] { p.getCpf() });
				if (existeCpfCadastrado) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.cpf.ja.cadastrado"));
				}				
			}
			
			// The code is set on p before the collected messages are thrown at the end, so p
			// already carries a generated code even when validation fails.
			p.setCodPessoa(geraCodigoPessoa());
		}

		if (tipo == TipoValidacao.atualizacao) {

			if (p == null){
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.alteracao.dados.nao.informados"));	
			}
			
			// Update needs the code to load the stored record that the fields are compared
			// against.
			if (Validacoes.ehNullOuVazio(p.getCodPessoa())) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.codigo.pessoa"));
			}

			Pessoa existente = (Pessoa) repositorio.buscarPorId(p.getCodPessoa(), Pessoa.class);
			if (existente == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.nao.existe"));
			}
			
			
			// Verificações somente para Secretaria
			if (tipoAplicacao.equals(TipoAplicacao.secretaria)) {
				verificaPermiteAlterarPessoa(p.getCodPessoa(), codUsuario);
			}

			// Verificações somente para AOnline
			if (tipoAplicacao.equals(TipoAplicacao.aonline)) {
				
				// A null field in p means it was not sent and is skipped. Only a non-null value
				// that differs from the stored one is rejected.
				if ((p.getNomeCompleto() != null && !existente.getNomeCompleto().equals(p.getNomeCompleto())) ||
					(p.getNomePai() != null && !existente.getNomePai().equals(p.getNomePai())) ||
					(p.getNomeMae() != null && !existente.getNomeMae().equals(p.getNomeMae())) ||
					(p.getSexo() != null && !existente.getSexo().equals(p.getSexo()))) { 
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.dados.imutaveis"));
				}
				
				boolean permiteAlterarRgCpf = false;
				
				// Prevalece a configuração do último registro de opções online
				List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
				// Every row overwrites the flag, so the last row listed decides. An empty list
				// leaves it false, and RG and CPF then cannot change.
				for (Ly_opcoes_online opcoes : opcoesOnline) {
					permiteAlterarRgCpf = opcoes.getAol_altera_rg_cpf().equals("S");
				}
				
				// RG number and CPF are compared with the stored values. Any change is rejected
				// unless the online options allow it.
				if (!permiteAlterarRgCpf && (!existente.getRg().getNumero().equals(p.getRg().getNumero()) || !existente.getCpf().equals(p.getCpf()))) {
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.dados.imutaveis"));
				}
				
			}

			// Usadas pelas duas aplicações
			validaCamposPessoa(p, mensagens, tipo);
			// Runs for both applications after the field checks, adding to the same message list.
			podeAlterarNomePaiEMae(p, mensagens);

			// Só verifica se CPF está duplicado caso o parâmetro esteja configurado para isso
			if (validaCPFDuplicado() && !Validacoes.ehNullOuVazio(p.getCpf())) {
				// The person's own record is excluded, so saving an unchanged CPF is not reported
				// as a duplicate.
				boolean existeCpfCadastrado = repositorio.existeRegistro(
						"SELECT 1 FROM Pessoa p WHERE p.codPessoa <> :pessoa AND p.cpf = :cpf ",
						new String[] { "pessoa", "cpf" }, new Object[] { p.getCodPessoa(), p.getCpf() });
				if (existeCpfCadastrado) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.cpf.ja.cadastrado"));
				}
			}
		}

		// Removal only checks for dependent records; nothing is deleted here. Every check runs and
		// adds its own message, so the caller sees all blocking links at once. Each message names
		// the first value found.
		if (tipo == TipoValidacao.remocao) {

			if (p == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.nao.existe"));
			}
			
			// Não pode remover se houver associação a aluno
			String alunoAssociado = (String) repositorio
					.buscarPrimeiroCampo("SELECT a.codAluno FROM Aluno a WHERE a.pessoa.codPessoa = :pessoa ",
							new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (!Validacoes.ehNullOuVazio(alunoAssociado)) {
				mensagens.add(MensagemLyceum.getReplace("aonline.infoPessoais.aluno.associado.pessoa", alunoAssociado));
			}
			
			// Não pode remover se houver associação a docente
			Long docenteAssociado = (Long) repositorio
					.buscarPrimeiroCampo("SELECT d.numFunc FROM Docente d WHERE d.pessoa.codPessoa = :pessoa ",
							new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (!Validacoes.ehNullOuVazio(docenteAssociado)) {
				mensagens.add(
						MensagemLyceum.getReplace("aonline.infoPessoais.docente.associado.pessoa", docenteAssociado));
			}
			
			// Não pode remover se houver associação a responsável financeiro
			String responsavelFinanceiroAssociado = (String) repositorio
					.buscarPrimeiroCampo(
							"SELECT rf.codResponsavelFinanceiro FROM ResponsavelFinanceiro rf WHERE rf.pessoa.codPessoa = :pessoa ",
							new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (!Validacoes.ehNullOuVazio(responsavelFinanceiroAssociado)) {
				mensagens.add(
						MensagemLyceum.getReplace("aonline.infoPessoais.responsavel.financeiro.associado.pessoa",
								responsavelFinanceiroAssociado));
			}
			
			// Não pode remover se houver associação a função
			String relacionamentoPessoaAssociado = (String) repositorio
					.buscarPrimeiroCampo("SELECT rp.id.codPapel FROM RelacionamentoPessoa rp WHERE rp.id.codPessoa = :pessoa ",
							new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (!Validacoes.ehNullOuVazio(relacionamentoPessoaAssociado)) {
				mensagens.add(
						MensagemLyceum.getReplace("aonline.infoPessoais.relacionamento.pessoa.associado.pessoa",
								relacionamentoPessoaAssociado));
			}

	    	// Não pode remover se houver associação a papel pessoa
			String relacionamentoPapelPessoaAssociado = (String) repositorio
					.buscarPrimeiroCampo("SELECT rp.id.codPapel FROM RelacionamentoPessoa rp WHERE rp.id.codPapelPessoa = :pessoa ",
							new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (!Validacoes.ehNullOuVazio(relacionamentoPapelPessoaAssociado)) {
				mensagens.add(
						MensagemLyceum.getReplace("aonline.infoPessoais.relacionamento.papel.pessoa.associado.pessoa",
								relacionamentoPapelPessoaAssociado));
			}
			
			// Não pode remover se houver associação a foto de pessoa
			Boolean existeFotoAssociada = repositorio.existeRegistro("SELECT 1 FROM FotoPessoa fp WHERE fp.codPessoa = :pessoa ",
									new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (existeFotoAssociada) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.foto.associada.pessoa"));
			}
			
			// Não pode remover se houver associação a protocolo jurídico
			Boolean existeProtocoloJuridicoAssociado = repositorio.existeRegistro("SELECT 1 FROM JurProtocolo jp WHERE jp.id.pessoa = :pessoa ",
									new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (existeProtocoloJuridicoAssociado) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.protocolo.juridico.associado.pessoa"));
			}

			// Não pode remover se houver associação a colaborador
			String colaboradorAssociado = (String) repositorio
					.buscarPrimeiroCampo("SELECT c.colaborador FROM Colaborador c WHERE c.pessoa.codPessoa = :pessoa ",
							new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (!Validacoes.ehNullOuVazio(colaboradorAssociado)) {
				mensagens.add(MensagemLyceum.getReplace("aonline.infoPessoais.colaborador.associado.pessoa",
						colaboradorAssociado));
			}
			
			// Não pode remover se houver associação a carteirinha
			Boolean existeCarteirinhaAssociada = repositorio.existeRegistro("SELECT 1 FROM Carteirinha c WHERE c.id.pessoa = :pessoa ",
					new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (existeCarteirinhaAssociada) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.carteirinha.associada.pessoa"));
			}			
			
			// Não pode remover se houver associação a permissão de uso de imagem
			Boolean existeUsoImagemAssociado = repositorio.existeRegistro("SELECT 1 FROM PermiteUtilizarImagem pui WHERE pui.id.pessoa = :pessoa ",
					new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (existeUsoImagemAssociado) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.uso.imagem.associado.pessoa"));
			}	
			
			// Não pode remover se houver associação a empresa
			String empresaAssociada = (String) repositorio
					.buscarPrimeiroCampo("SELECT e.nome FROM Empresa e WHERE e.pessoa.codPessoa = :pessoa ",
							new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (!Validacoes.ehNullOuVazio(empresaAssociada)) {
				mensagens.add(MensagemLyceum.getReplace("aonline.infoPessoais.empresa.associada.pessoa",
						empresaAssociada));
			}			
			
		}
		
		// Structural problems (null input, code present or absent, missing record) throw at once.
		// Field and uniqueness problems are gathered and thrown here together.
		if (!mensagens.isEmpty())
			throw new LyceumException(mensagens);
	}

	// Valida os dados pessoais de acordo com a ficha do docente
	@SuppressWarnings("unused")
	private DataMap validaDadosPessoaisDocente(DataMap docenteMap) {

		if (docenteMap != null) {

			DataMap dadosPessoaisMap = new DataMap();

			dadosPessoaisMap.put("nomeCompleto", docenteMap.get("nomeCompleto"));
			dadosPessoaisMap.put("nomeAbreviado", docenteMap.get("nomeAbreviado"));
			dadosPessoaisMap.put("dataNascimento", docenteMap.get("dataNascimento"));
			dadosPessoaisMap.put("sexo", docenteMap.get("sexo"));
			dadosPessoaisMap.put("estadoCivil", docenteMap.get("estadoCivil"));
			dadosPessoaisMap.put("endereco", docenteMap.get("endereco"));
			dadosPessoaisMap.put("enderecoNumero", docenteMap.get("enderecoNumero"));
			dadosPessoaisMap.put("enderecoComplemento", docenteMap.get("enderecoComplemento"));
			dadosPessoaisMap.put("bairro", docenteMap.get("bairro"));
			dadosPessoaisMap.put("paisResidencial", docenteMap.get("paisResidencial"));
			dadosPessoaisMap.put("municipio", docenteMap.get("municipio"));
			dadosPessoaisMap.put("cep", docenteMap.get("cep"));
			dadosPessoaisMap.put("telefone", docenteMap.get("telefone"));
			dadosPessoaisMap.put("nomeEmpresa", docenteMap.get("nomeEmpresa"));
			dadosPessoaisMap.put("enderecoComercial", docenteMap.get("enderecoComercial"));
			dadosPessoaisMap.put("enderecoComercialNumero", docenteMap.get("enderecoComercialNumero"));
			dadosPessoaisMap.put("enderecoComercialComplemento", docenteMap.get("enderecoComercialComplemento"));
			dadosPessoaisMap.put("enderecoComercialBairro", docenteMap.get("enderecoComercialBairro"));
			dadosPessoaisMap.put("enderecoComercialPais", docenteMap.get("enderecoComercialPais"));
			dadosPessoaisMap.put("enderecoComercialMunicipio", docenteMap.get("enderecoComercialMunicipio"));
			dadosPessoaisMap.put("enderecoComercialCEP", docenteMap.get("enderecoComercialCEP"));
			dadosPessoaisMap.put("telefoneComercial", docenteMap.get("telefoneComercial"));
			dadosPessoaisMap.put("faxResidencial", docenteMap.get("faxResidencial"));
			dadosPessoaisMap.put("cpf", docenteMap.get("cpf"));
			dadosPessoaisMap.put("numeroDocumento", docenteMap.get("numeroDocumento"));
			dadosPessoaisMap.put("tipoDocumento", docenteMap.get("tipoDocumento"));
			dadosPessoaisMap.put("emissorDocumento", docenteMap.get("emissorDocumento"));
			dadosPessoaisMap.put("ufDocumento", docenteMap.get("ufDocumento"));
			dadosPessoaisMap.put("dataExpedicaoDocumento", docenteMap.get("dataExpedicaoDocumento"));
			dadosPessoaisMap.put("celular", docenteMap.get("celular"));
			dadosPessoaisMap.put("emailExterno", docenteMap.get("emailExterno"));
			dadosPessoaisMap.put("emailComercial", docenteMap.get("emailComercial"));
			dadosPessoaisMap.put("faxResidencial", docenteMap.get("faxResidencial"));
			dadosPessoaisMap.put("obsTelefoneResidencial", docenteMap.get("obsTelefoneResidencial"));
			dadosPessoaisMap.put("obsTelefoneComercial", docenteMap.get("obsTelefoneComercial"));

			return dadosPessoaisMap;

		} else {

			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.docente.nao.existe"));
		}

	}

	/**
	 * Throws on the first missing part, so only one message is reported. A null id is reported as
	 * a missing person code.
	 */
	private void validaCurriculoPessoaId(CurriculoPessoa cp) {
		if (cp.getId() == null || Validacoes.ehNullOuVazio(cp.getId().getPessoa())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"), "codigoPessoa");
		}
		if (cp.getId() == null || Validacoes.ehNullOuVazio(cp.getId().getChave())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Chave"), "chave");
		}
	}

	/**
	 * Messages are added to the caller's exception instead of being thrown, so one pass can report
	 * several problems.
	 */
	private void validaCamposCurriculoPessoa(CurriculoPessoa cp, LyceumException lyceumException) {
		if (Validacoes.ehNullOuVazio(cp.getGrandeArea())) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Tipo da Grande ÿrea"), "grandeArea");
		}
		if (Validacoes.ehNullOuVazio(cp.getDtini())) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Início"), "dataInicio");
		}
		if (!Validacoes.ehNullOuVazio(cp.getDtini()) && !Validacoes.ehNullOuVazio(cp.getDtfim())) {
			// after() is strict, so equal start and end dates are accepted. The order is checked
			// only when both dates are present.
			if (cp.getDtini().after(cp.getDtfim())) {
				lyceumException
						.addMessage(MensagemLyceum.get("aonline.aplicacao.data.inicial.posterior.a.final"));
			}
		}

		// This lookup runs even when the area is empty, so an empty value can produce both the
		// required-field message and the not-found message.
		Tabelaitem grandeArea = (Tabelaitem) repositorio
				.buscarPorId(new TabelaitemId("Grande Área", cp.getGrandeArea()), Tabelaitem.class);
		if (grandeArea == null) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.grande.area.nao.existe"));
		}
	}

	// Valida campos do Currículo da Pessoa considerando as diferentes operações
	private void validaCurriculoPessoa(CurriculoPessoa cp, TipoValidacao tipo) {

		// Collects messages from every branch and is thrown only if at least one was added.
		LyceumException lyceumException = new LyceumException();

		if (tipo == TipoValidacao.insercao) {

			if (cp == null) {
				throw new LyceumException(
						MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.cadastro.dados.nao.informados"));
			}

			validaCurriculoPessoaId(cp);

			// Se a chave for igual a 0, então busca a maior chave até o momento e
			// incrementa 1
			if ((Short.valueOf(cp.getId().getChave().shortValue())).equals(Short.valueOf("0"))) {
				Short chaveMax = (Short) repositorio.buscarPrimeiroCampo(
						"SELECT isNull(MAX(cp.id.chave), 0) FROM CurriculoPessoa cp WHERE cp.id.pessoa = :codPessoa ",
						new String[] { "codPessoa" }, new Object[] { cp.getId().getPessoa() });
				if (chaveMax == null) {
					throw new LyceumException(
							MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.erro.verificar.chave"));
				} else {
					chaveMax = (short) (chaveMax.shortValue() + 1);
					cp.setId(new CurriculoPessoaId(cp.getId().getPessoa(), chaveMax));
				}
			}

			// This runs after any automatic key assignment, so the check applies to the key that
			// will actually be used.
			CurriculoPessoa existente = (CurriculoPessoa) repositorio.buscarPorId(new CurriculoPessoaId(cp.getId().getPessoa(),
					cp.getId().getChave()), CurriculoPessoa.class);
			if (existente != null) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.ja.cadastrado"));
			}

			validaCamposCurriculoPessoa(cp, lyceumException);
		}

		if (tipo == TipoValidacao.atualizacao) {

			// For update, a null record is collected as a message, while removal throws
			// immediately.
			if (cp == null) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.nao.existe"));
			} else {
				validaCamposCurriculoPessoa(cp, lyceumException);
			}

		}

		if (tipo == TipoValidacao.remocao) {
			if (cp == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.nao.existe"));
			}
		}

		if (!lyceumException.getMessages().isEmpty()) {
			throw lyceumException;
		}

	}

	// Valida a existência dos relacionamentos de Currículo de Pessoa
	private void validaRelacionamentosCurriculoPessoa(CurriculoPessoa cp, DataMap curriculoPessoaMap) {

		LyceumException lyceumException = new LyceumException();

		// Valida existência de pessoa
		Pessoa pessoa = (Pessoa) repositorio.buscarPorId(curriculoPessoaMap.getLong("id.pessoa"), Pessoa.class);

		if (pessoa == null) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.pessoa.nao.existe"));
		} else {
			cp.setPessoa(pessoa);
		}

		// Valida existência de titulação
		if (curriculoPessoaMap.get("titulacao.titulacao") == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Titulação"), "titulacao");
		} else {
			Titulacao titulacao = (Titulacao) repositorio.buscarPorId((String) curriculoPessoaMap.get("titulacao.titulacao"), Titulacao.class);
			if (titulacao == null) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.titulacao.nao.existe"));
			} else {
				cp.setTitulacao(titulacao);
			}
		}

		// Valida existência de nível (tipoCurso)
		if (curriculoPessoaMap.get("tipoCurso.tipo") == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Nível"), "nivel");
		} else {
			TipoCurso tipoCurso = (TipoCurso) repositorio
					.buscarPorId(curriculoPessoaMap.getString("tipoCurso.tipo"), TipoCurso.class);
			if (tipoCurso == null) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.nivel.curso.nao.existe"));
			} else {
				cp.setTipoCurso(tipoCurso);
			}
		}

		// Valida existência da instituição
		if (curriculoPessoaMap.get("instituicao.outraFaculdade") == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Instituição"), "instituicao");
		} else {
			Instituicao instituicao = (Instituicao) repositorio
					.buscarPorId(curriculoPessoaMap.getString("instituicao.outraFaculdade"), Instituicao.class);
			if (instituicao == null) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.instituicao.nao.existe"));
			} else {
				cp.setInstituicao(instituicao);
			}
		}

		if (!lyceumException.getMessages().isEmpty()) {
			throw lyceumException;
		}

	}

	/**
	 * Same rule as for CurriculoPessoa ids: throws on the first missing part, and a null id is
	 * reported as a missing person code.
	 */
	private void validaTrabalhoId(Trabalho t) {
		if (t.getId() == null || Validacoes.ehNullOuVazio(t.getId().getPessoa())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"), "codigoPessoa");
		}
		if (t.getId() == null || Validacoes.ehNullOuVazio(t.getId().getOrdem())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ordem"), "ordem");
		}
	}
	
}
