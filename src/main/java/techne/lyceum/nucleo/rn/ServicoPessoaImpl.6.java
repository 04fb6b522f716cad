package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.Repositorio;
import techne.hades.nucleo.modelo.Municipio;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.Uf;
import techne.hades.nucleo.rn.ServicoMunicipioEstrangeiro;
import techne.hades.nucleo.rn.ServicoTabelaItem;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.ep.ValidacaoEPs;
import techne.lyceum.nucleo.ep.td.ObrigatoriosTD;
import techne.lyceum.nucleo.ep.td.ValidaCPFResponsavelLegalTD;
import techne.lyceum.nucleo.modelo.MotivoTac;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoPessoa")
public class ServicoPessoaImpl implements ServicoPessoa {

	private Repositorio repositorio;
	private ServicoTabelaItem servicoTabelaItem;
	private ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro;
	private ValidacaoEPs validacaoEPs;

	/**
	 * Checks one person and appends a localized message to mensagens for each rule broken, instead
	 * of throwing, so an empty list after the call means the data passed. On atualizacao,
	 * p.getCodPessoa() must name a stored person, because several conditions read pCadastro
	 * directly. The method also changes p: see the defaults set near the end.
	 */
	private void validaCamposPessoa(Pessoa p, ArrayList<String> mensagens, TipoValidacao tipo) {
		Pessoa pCadastro = null;
		if (tipo == TipoValidacao.atualizacao) {
			// The stored record lets update calls skip checks on values that did not change, so a
			// value already saved is not checked again unless it is edited. Insertion leaves
			// pCadastro null and never reads it.
			pCadastro = (Pessoa) repositorio.buscarPorId(p.getCodPessoa(), Pessoa.class);
		}

		// Read once so that every "not in the future" check compares against the same instant. A
		// date equal to this value passes, because only after() is rejected.
		Date hoje = Calendar.getInstance().getTime();

		// These flags come from configuration and cover only some fields. Name, street, number,
		// municipality and CEP of the home address are required whatever they say.
		ObrigatoriosTD obrigatorios = validacaoEPs.validaObrigatoriedadeDadosCadastrais();

		// nome completo
		if (Validacoes.ehNullOuVazio(p.getNomeCompleto())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.nome.completo"));
		}

		if (obrigatorios.isSexoObrigatorio() && Validacoes.ehNullOuVazio(p.getSexo()) && (tipo == TipoValidacao.insercao
				|| tipo == TipoValidacao.atualizacao && pCadastro.getSexo() != p.getSexo())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.sexo"));
		}

		// Caso a opção receber e-mail estiver marcada, o e-mail externo é
		// obrigatório.
		if (p.getAutorizaEnvioEmail() != null && p.getAutorizaEnvioEmail()
				&& Validacoes.ehNullOuVazio(p.getEmailExterno())
				&& (tipo == TipoValidacao.insercao
				|| tipo == TipoValidacao.atualizacao && pCadastro.getEmailExterno() == p.getEmailExterno())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.autorizaEnvioEmail.fornecer.email"));
		}

		// E-mail externo
		if (obrigatorios.isEmailObrigatorio()) {
			if (Validacoes.ehNullOuVazio(p.getEmailExterno())) {
				String eMailCadastrado = "";
				if (tipo == TipoValidacao.atualizacao && pCadastro != null) {
					eMailCadastrado = Formatador.vaziaSeNull(pCadastro.getEmailExterno());
				}
				String eMailDaTela = Formatador.vaziaSeNull(p.getEmailExterno());
				// On insertion the stored value stays empty, so a blank e-mail is always reported.
				// On update it is reported only when the stored e-mail matches the blank screen
				// value, so clearing an existing e-mail is not reported here.
				if (eMailCadastrado.equals(eMailDaTela)) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.email"));
				}
			} else {
				if (!Validacoes.validaEmail(p.getEmailExterno())) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.email.invalido"));
				}
			}
		}
		if (obrigatorios.isEstadoCivilObrigatorio() && Validacoes.ehNullOuVazio(p.getEstadoCivil())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.estado.civil"));
		}

		// Logradouro
		if (Validacoes.ehNullOuVazio(p.getEnderecoResidencial())
				|| Validacoes.ehNullOuVazio(p.getEnderecoResidencial().getLogradouro())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.endereco"));
		}

		// Número
		if (Validacoes.ehNullOuVazio(p.getEnderecoResidencial())
				|| Validacoes.ehNullOuVazio(p.getEnderecoResidencial().getNumero())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.numero.endereco"));
		}

		// Codigo municipio Endereço Residencial
		if (Validacoes.ehNullOuVazio(p.getEnderecoResidencial())
				|| Validacoes.ehNullOuVazio(p.getEnderecoResidencial().getCodMunicipio())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.municipio.endereco"));
		} else {
			// A country other than BRASIL, in any letter case, is checked against the foreign
			// municipality table by code and country name. A blank country or BRASIL is checked
			// against Municipio ids. The same rule is used for the birthplace, the business
			// address and the responsible's address.
			if (!Validacoes.ehNullOuVazio(p.getEnderecoResidencial().getPais())
					&& !p.getEnderecoResidencial().getPais().equalsIgnoreCase("BRASIL")) {
				if (!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(
						p.getEnderecoResidencial().getCodMunicipio(), p.getEnderecoResidencial().getPais())) {
					mensagens.add(
							MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.endereco.residencial.invalido"));
				}
			} else {
				if (p.getEnderecoResidencial().getCodMunicipio() == null || !repositorio
						.existeId(p.getEnderecoResidencial().getCodMunicipio(), Municipio.class)) {
					mensagens.add(
							MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.endereco.residencial.invalido"));
				}
			}

		}

		// CEP residencial
		if (Validacoes.ehNullOuVazio(p.getEnderecoResidencial())
				|| Validacoes.ehNullOuVazio(p.getEnderecoResidencial().getCep())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.cep.endereco"));
		}

		// Certidão and RG are checked only for people born in BRASIL. A null or foreign birth
		// country skips both, even when the configuration makes them mandatory. A filled certidão
		// number replaces the RG checks entirely.
		if (p.getPaisNascimento() != null && p.getPaisNascimento().equalsIgnoreCase("BRASIL")) {
			if (obrigatorios.isRgObrigatorio() || obrigatorios.isCertidaoObrigatoria()) {
				// Com número de certidão de nascimento informado, valida a certidão;
				// senão, valida o RG
				if (!Validacoes.ehNullOuVazio(p.getCertidaoNascimento())
						&& !Validacoes.ehNullOuVazio(p.getCertidaoNascimento().getNumero())) {
					if (p.getCertidaoNascimento() == null
							|| Validacoes.ehNullOuVazio(p.getCertidaoNascimento().getNumero())) {
						mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.numero.certidao.nascimento"));
					}

					if (p.getCertidaoNascimento() == null
							|| Validacoes.ehNullOuVazio(p.getCertidaoNascimento().getFolha())) {
						mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.folha.certidao.nascimento"));
					}

					if (p.getCertidaoNascimento() == null
							|| Validacoes.ehNullOuVazio(p.getCertidaoNascimento().getLivro())) {
						mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.livro.certidao.nascimento"));
					}

					if (p.getCertidaoNascimento() == null
							|| p.getCertidaoNascimento().getCartorioUf() == null
							|| !repositorio.existeId(p.getCertidaoNascimento().getCartorioUf(), Uf.class)) {
						mensagens.add(MensagemLyceum.get("aonline.infoPessoais.uf.certidao.nao.cadastrada"));
					}
				} else {
					// On update the whole RG group is checked again only when the RG differs from
					// the stored one by equals, so an unchanged but incomplete RG is accepted.
					if (tipo == TipoValidacao.insercao
							|| tipo == TipoValidacao.atualizacao && !pCadastro.getRg().equals(p.getRg())) {
						// numero RG
						if (p.getRg() == null || Validacoes.ehNullOuVazio(p.getRg().getNumero())) {
							mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.numero.rg"));
						}

						// tipo RG
						if (p.getRg() == null || Validacoes.ehNullOuVazio(p.getRg().getTipo())) {
							mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.tipo.rg"));
						}

						// emissor RG
						if (p.getRg() != null && !Validacoes.ehNullOuVazio(p.getRg().getEmissor())) {
							// The issuer must be an item of table "ORGAO RG". An empty result
							// means it is not registered. A missing issuer gets a separate
							// message.
							List<Tabelaitem> orgaos = servicoTabelaItem.buscarTabelaItem("ORGAO RG",
									p.getRg().getEmissor());
							if (orgaos.size() == 0) {
								mensagens.add(MensagemLyceum
										.get("aonline.infoPessoais.orgao.emissor.rg.nao.cadastrado"));
							}
						} else {
							mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.emissor.rg"));
						}

						// UF RG
						if (p.getRg() != null && !Validacoes.ehNullOuVazio(p.getRg().getUf())) {
							// UF codes must exist as Uf ids. A blank UF gets the "fornecer"
							// message instead.
							if (!repositorio.existeId(p.getRg().getUf(), Uf.class)) {
								mensagens.add(MensagemLyceum.get("aonline.infoPessoais.uf.rg.nao.cadastrada"));
							}
						} else {
							mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.uf"));
						}

						// Data RG
						if (p.getRg() == null || Validacoes.ehNullOuVazio(p.getRg().getDataExpedicao())) {
							mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.data.expedicao.rg"));
						}
					}
				}
			}
		}

		// The checks that compare dates with the birth date run only when the birth date is
		// mandatory. The checks against future dates further down run always.
		if (obrigatorios.isDataNascimentoObrigatoria()) {
			if (!Validacoes.ehNullOuVazio(p.getDataNascimento())) {
				// A Data de nascimento não pode ser futura
				if (p.getDataNascimento().after(hoje)) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.nascimento.futura"));
				}

				if (!Validacoes.ehNullOuVazio(p.getDataDesabilitacaoModuloOnline())
						&& p.getDataDesabilitacaoModuloOnline().before(p.getDataNascimento())) {
					mensagens.add(MensagemLyceum
							.get("aonline.infoPessoais.data.desabilitacao.anterior.nascimento"));
				}

				if (!Validacoes.ehNullOuVazio(p.getDataFalecimento())
						&& p.getDataFalecimento().before(p.getDataNascimento())) {
					mensagens.add(
							MensagemLyceum.get("aonline.infoPessoais.data.falecimento.anterior.nascimento"));
				}

				if (p.getRg() != null && !Validacoes.ehNullOuVazio(p.getRg().getDataExpedicao())
						&& p.getRg().getDataExpedicao().before(p.getDataNascimento())) {
					mensagens.add(MensagemLyceum
							.get("aonline.infoPessoais.data.expedicao.rg.anterior.nascimento"));
				}

				if (!Validacoes.ehNullOuVazio(p.getAlistamentoMilitar())
						&& !Validacoes.ehNullOuVazio(p.getAlistamentoMilitar().getDataExpedicao())
						&& p.getAlistamentoMilitar().getDataExpedicao().before(p.getDataNascimento())) {
					mensagens.add(MensagemLyceum
							.get("aonline.infoPessoais.data.expedicao.alistamento.anterior.nascimento"));
				}

				if (!Validacoes.ehNullOuVazio(p.getCertificadoReservista())
						&& !Validacoes.ehNullOuVazio(p.getCertificadoReservista().getExpedicao())
						&& p.getCertificadoReservista().getExpedicao().before(p.getDataNascimento())) {
					mensagens.add(MensagemLyceum
							.get("aonline.infoPessoais.data.expedicao.reservista.anterior.nascimento"));
				}

				if (!Validacoes.ehNullOuVazio(p.getTituloEleitoral())
						&& !Validacoes.ehNullOuVazio(p.getTituloEleitoral().getExpedicao())
						&& p.getTituloEleitoral().getExpedicao().before(p.getDataNascimento())) {
					mensagens.add(MensagemLyceum
							.get("aonline.infoPessoais.data.expedicao.titulo.eleitoral.anterior.nascimento"));
				}

				if (!Validacoes.ehNullOuVazio(p.getCarteiraProfissional())
						&& !Validacoes.ehNullOuVazio(p.getCarteiraProfissional().getDataExpedicao())
						&& p.getCarteiraProfissional().getDataExpedicao().before(p.getDataNascimento())) {
					mensagens.add(MensagemLyceum.get(
							"aonline.infoPessoais.data.expedicao.carteira.profissional.anterior.nascimento"));
				}

				if (!Validacoes.ehNullOuVazio(p.getCertidaoNascimento())
						&& !Validacoes.ehNullOuVazio(p.getCertidaoNascimento().getEmissao())
						&& p.getCertidaoNascimento().getEmissao().before(p.getDataNascimento())) {
					mensagens.add(MensagemLyceum.get(
							"aonline.infoPessoais.data.emissao.certidao.nascimento.anterior.nascimento"));
				}
			} else {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.data.nascimento"));
			}
		}
		// The future-date checks below do not depend on the mandatory flags. Each runs only when
		// its document and date are filled.
		if (!Validacoes.ehNullOuVazio(p.getDataFalecimento()) && p.getDataFalecimento().after(hoje)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.falecimento.futura"));
		}

		if (p.getRg() != null && !Validacoes.ehNullOuVazio(p.getRg().getDataExpedicao())
				&& p.getRg().getDataExpedicao().after(hoje)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.expedicao.rg.futura"));
		}

		if (!Validacoes.ehNullOuVazio(p.getAlistamentoMilitar())
				&& !Validacoes.ehNullOuVazio(p.getAlistamentoMilitar().getDataExpedicao())
				&& p.getAlistamentoMilitar().getDataExpedicao().after(hoje)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.expedicao.alistamento.futura"));
		}

		if (!Validacoes.ehNullOuVazio(p.getCertificadoReservista())
				&& !Validacoes.ehNullOuVazio(p.getCertificadoReservista().getExpedicao())
				&& p.getCertificadoReservista().getExpedicao().after(hoje)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.expedicao.reservista.futura"));
		}

		if (!Validacoes.ehNullOuVazio(p.getTituloEleitoral())
				&& !Validacoes.ehNullOuVazio(p.getTituloEleitoral().getExpedicao())
				&& p.getTituloEleitoral().getExpedicao().after(hoje)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.expedicao.titulo.eleitoral.futura"));
		}

		if (!Validacoes.ehNullOuVazio(p.getCarteiraProfissional())
				&& !Validacoes.ehNullOuVazio(p.getCarteiraProfissional().getDataExpedicao())
				&& p.getCarteiraProfissional().getDataExpedicao().after(hoje)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.expedicao.carteira.profissional.futura"));
		}

		if (!Validacoes.ehNullOuVazio(p.getCertidaoNascimento())
				&& !Validacoes.ehNullOuVazio(p.getCertidaoNascimento().getEmissao())
				&& p.getCertidaoNascimento().getEmissao().after(hoje)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.emissao.certidao.nascimento.futura"));
		}

		// Secondary e-mails are optional. Only non-blank values are checked for format.
		if (!Validacoes.ehNullOuVazio(p.getEmailComercial()) && !Validacoes.validaEmail(p.getEmailComercial())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.email.comercial.invalido"));
		}

		if (!Validacoes.ehNullOuVazio(p.getEmailResponsavel()) && !Validacoes.validaEmail(p.getEmailResponsavel())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.email.responsaval.legal.invalido"));
		}

		if (!Validacoes.ehNullOuVazio(p.getEmailInterno()) && !Validacoes.validaEmail(p.getEmailInterno())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.email.interno.invalido"));
		}

		// The UF of the carteira profissional is checked only when filled. A blank UF is accepted.
		if (!Validacoes.ehNullOuVazio(p.getCarteiraProfissional())
				&& !Validacoes.ehNullOuVazio(p.getCarteiraProfissional().getUf())
				&& !repositorio.existeId(p.getCarteiraProfissional().getUf(), Uf.class)) {

			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.uf.carteira.profissional.nao.cadastrada"));
		}

		if (!Validacoes.ehNullOuVazio(p.getCodMunicipioNascimento())) {
			if (!Validacoes.ehNullOuVazio(p.getPaisNascimento()) && !p.getPaisNascimento().equalsIgnoreCase("BRASIL")) {
				if (!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(
						p.getCodMunicipioNascimento(), p.getPaisNascimento())) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.nascimento.invalido"));
				}
			} else {
				if (!repositorio.existeId(p.getCodMunicipioNascimento(), Municipio.class)) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.nascimento.invalido"));
				}
			}
		}

		if (!Validacoes.ehNullOuVazio(p.getEnderecoComercial())
				&& !Validacoes.ehNullOuVazio(p.getEnderecoComercial().getCodMunicipio())) {
			if (!Validacoes.ehNullOuVazio(p.getEnderecoComercial().getPais())
					&& !p.getEnderecoComercial().getPais().equalsIgnoreCase("BRASIL")) {
				if (!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(
						p.getEnderecoComercial().getCodMunicipio(), p.getEnderecoComercial().getPais())) {
					mensagens.add(
							MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.endereco.comercial.invalido"));
				}
			} else {
				if (!repositorio.existeId(p.getEnderecoComercial().getCodMunicipio(), Municipio.class)) {
					mensagens
							.add(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.endereco.comercial.invalido"));
				}
			}

		}

		// The municipality of the título eleitoral is always checked against Municipio ids, with
		// no foreign-country branch.
		if (!Validacoes.ehNullOuVazio(p.getTituloEleitoral())
				&& !Validacoes.ehNullOuVazio(p.getTituloEleitoral().getMunicipio())
				&& !Validacoes.ehNullOuVazio(p.getTituloEleitoral().getMunicipio().getMunicipio())
				&& !repositorio.existeId(p.getTituloEleitoral().getMunicipio().getMunicipio(), Municipio.class)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.titulo.eleitoral.invalido"));
		}

		// An invalid CPF is reported on insertion, but on update only when it differs from the
		// stored one. An invalid CPF saved earlier and sent again unchanged passes.
		if (!Validacoes.ehNullOuVazio(p.getCpf()) && !Validacoes.validaCPF(p.getCpf())
				&& (tipo == TipoValidacao.insercao
						|| tipo == TipoValidacao.atualizacao && !pCadastro.getCpf().equals(p.getCpf()))) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.cpf.invalido"));
		}

		if (!Validacoes.ehNullOuVazio(p.getResponsavel())) {
			if (!Validacoes.ehNullOuVazio(p.getResponsavel().getCpf())
					&& !Validacoes.validaCPF(p.getResponsavel().getCpf())) {

				if (tipo == TipoValidacao.insercao
						|| tipo == TipoValidacao.atualizacao && !pCadastro.getResponsavel().getCpf()
								.equals(p.getResponsavel().getCpf())) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.cpf.responsavel.invalido"));
				}
			}
			// This runs for every responsible, even when the CPF is blank. Any non-blank retorno
			// is already a message text and is added without change.
			ValidaCPFResponsavelLegalTD validaCpfRespLegal = validacaoEPs.validaCpfResponsavelLegal(p.getCodPessoa(),
					p.getResponsavel().getCpf());
			if (!Validacoes.ehNullOuVazio(validaCpfRespLegal.getRetorno())) {
				mensagens.add(validaCpfRespLegal.getRetorno());
			}

			if (!Validacoes.ehNullOuVazio(p.getResponsavel().getEndereco())
					&& !Validacoes.ehNullOuVazio(p.getResponsavel().getEndereco().getCodMunicipio())) {
				if (!Validacoes.ehNullOuVazio(p.getResponsavel().getEndereco().getPais())
						&& !p.getResponsavel().getEndereco().getPais().equalsIgnoreCase("BRASIL")) {
					if (!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(
							p.getResponsavel().getEndereco().getCodMunicipio(),
							p.getResponsavel().getEndereco().getPais())) {
						mensagens.add(
								MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.nascimento.responsavel.invalido"));
					}
				} else {
					if (!repositorio.existeId(p.getResponsavel().getEndereco().getCodMunicipio(), Municipio.class)) {
						mensagens.add(
								MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.nascimento.responsavel.invalido"));
					}
				}
			}
		}

		if (!Validacoes.ehNullOuVazio(p.getMotivoDesabilitacao())
				&& !Validacoes.ehNullOuVazio(p.getMotivoDesabilitacao().getHabTac())) {
			Map<String, Object> params = new HashMap<>();
			params.put("hab_tac", p.getMotivoDesabilitacao().getHabTac());
			// hab_tac must match at least one MotivoTac. A reason given without
			// dataDesabilitacaoModuloOnline is also reported below.
			List<MotivoTac> resultado = repositorio.buscarJPQL(
					"SELECT motivo FROM MotivoTac motivo WHERE motivo.habTac = :hab_tac",
					params);
			if (resultado.size() == 0) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.motivo.desabilitacao.terminal.academico.invalido"));
			}

			if (Validacoes.ehNullOuVazio(p.getDataDesabilitacaoModuloOnline())) {
				mensagens.add(MensagemLyceum
						.get("aonline.infoPessoais.motivo.desabilitacao.terminal.academico.sem.data"));
			}
		}

		// On update the lookup runs only when the stored value is non-null and different. A stored
		// null means a newly entered value is not looked up. Especialização, below, also looks it
		// up when the stored value is null.
		if (!Validacoes.ehNullOuVazio(p.getCorRaca())
				&& (tipo == TipoValidacao.insercao
						|| tipo == TipoValidacao.atualizacao && pCadastro.getCorRaca() != null
						&& !pCadastro.getCorRaca().equals(p.getCorRaca()))) {
			// Cor/raça codes must exist in table "Cor_Raca". An empty result list means the code
			// is unknown.
			List<Tabelaitem> racas = servicoTabelaItem.buscarTabelaItem("Cor_Raca", p.getCorRaca());
			if (racas.size() == 0) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.raca.nao.cadastrada"));
			}
		}

		if (!Validacoes.ehNullOuVazio(p.getNecessidadeEspecial())
				&& (tipo == TipoValidacao.insercao
						|| tipo == TipoValidacao.atualizacao && pCadastro.getNecessidadeEspecial() != null
						&& !pCadastro.getNecessidadeEspecial().equals(p.getNecessidadeEspecial()))) {
			List<Tabelaitem> needs = servicoTabelaItem.buscarTabelaItem("Necessidade Especial",
					p.getNecessidadeEspecial());
			if (needs.size() == 0) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.necessidade.especial.nao.cadastrada"));
			}
		}

		if (!Validacoes.ehNullOuVazio(p.getAreaProfissional())
				&& (tipo == TipoValidacao.insercao || tipo == TipoValidacao.atualizacao
						&& !pCadastro.getAreaProfissional().equals(p.getAreaProfissional()))) {
			List<Tabelaitem> areas = servicoTabelaItem.buscarTabelaItem("AREA_PROFISSIONAL",
					p.getAreaProfissional());
			if (areas.size() == 0) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.area.profissional.nao.cadastrada"));
			}
		}

		// Unlike cor/raça and necessidade especial, a stored null also triggers the lookup on
		// update.
		if (!Validacoes.ehNullOuVazio(p.getEspecializacao())
				&& (tipo == TipoValidacao.insercao || tipo == TipoValidacao.atualizacao
						&& (pCadastro.getEspecializacao() == null
								|| !pCadastro.getEspecializacao().equals(p.getEspecializacao())))) {
			List<Tabelaitem> especs = servicoTabelaItem.buscarTabelaItem("ESPECIALIZACAO",
					p.getEspecializacao());
			if (especs.size() == 0) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.especializacao.nao.cadastrada"));
			}
		}

		// These defaults are set after every check has run and they change the caller's object. A
		// person whose autorizaEnvioEmail arrives null skipped the e-mail check above, is switched
		// to true here, and so is never asked for an external e-mail in this call.
		if (Validacoes.ehNullOuVazio(p.getDividaBiblioteca())) {
			// Default é que possui divida na biblioteca
			p.setDividaBiblioteca(true);
		}
		if (Validacoes.ehNullOuVazio(p.getAutorizaEnvioEmail())) {
			// Default é que autoriza o envio de e-Mails
			p.setAutorizaEnvioEmail(true);
		}

		// Both parents' education codes are looked up in the same "FORMACAO" table, each with its
		// own message.
		if (!Validacoes.ehNullOuVazio(p.getFormacaoMae())) {
			List<Tabelaitem> forms = servicoTabelaItem.buscarTabelaItem("FORMACAO", p.getFormacaoMae());
			if (forms.size() == 0) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.formacao.mae.nao.cadastrada"));
			}
		}
		if (!Validacoes.ehNullOuVazio(p.getFormacaoPai())) {
			List<Tabelaitem> forms = servicoTabelaItem.buscarTabelaItem("FORMACAO", p.getFormacaoPai());
			if (forms.size() == 0) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.formacao.pai.nao.cadastrada"));
			}
		}

		if (!Validacoes.ehNullOuVazio(p.getNacionalidade())) {
			// The nationality must exist in Nacionalidade. A blank value is not checked.
			boolean existeNacionalidade = repositorio.existeRegistro(
					"SELECT 1 FROM Nacionalidade n WHERE n.nacionalidade = :nacionalidade ",
					new String[] { "nacionalidade" },
					new Object[] { p.getNacionalidade() });
			if (!existeNacionalidade) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.nacionalidade.nao.cadastrada"));
			}
		}

		if (!Validacoes.ehNullOuVazio(p.getPassaporte())) {
			// The passport must be unique among other persons. This person's own codPessoa is
			// excluded, so saving again with an unchanged passport does not match itself.
			boolean existePassaporte = repositorio.existeRegistro(
					"SELECT 1 FROM Pessoa p WHERE p.codPessoa <> :pessoa AND p.passaporte = :passaporte ",
					new String[] { "pessoa", "passaporte" },
					new Object[] { p.getCodPessoa(), p.getPassaporte() });
			if (existePassaporte) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.passaporte.ja.cadastrado"));
			}
		}
	}

}
