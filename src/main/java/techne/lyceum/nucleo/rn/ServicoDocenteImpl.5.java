package techne.lyceum.nucleo.rn;

import java.sql.Timestamp;
import java.util.Calendar;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.modelo.Banco;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.TabelaitemId;
import techne.hades.nucleo.rn.ServicoMunicipioEstrangeiro;
import techne.hades.nucleo.rn.ServicoPais;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.ep.td.ValidaDadosObrigatoriosDocenteTD;
import techne.lyceum.nucleo.modelo.CategoriaDocente;
import techne.lyceum.nucleo.modelo.Curso;
import techne.lyceum.nucleo.modelo.Docente;
import techne.lyceum.nucleo.modelo.Instituicao;
import techne.lyceum.nucleo.modelo.MotivoTac;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.Validacoes;

@Service("servicoDocente")
public class ServicoDocenteImpl implements ServicoDocente{

	private Repositorio repositorio;
	private ServicoPais servicoPais;
	private ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro;

			/**
			 * Runs every field check and collects the failures into one LyceumException, so the
			 * caller sees all errors together. A missing Pessoa is the only case that throws at
			 * once and skips every later check.
			 */
			private void validaCamposDocente(Docente d, TipoValidacao tipoValidacao) {
				LyceumException lyceumException = new LyceumException();
		
				if (validaPessoaDocenteObrigatoria() && Validacoes.ehNullOuVazio(d.getPessoa())){
					throw new LyceumException("Pessoa do docente é obrigatória e não foi informada");
				}
		
				if (Validacoes.ehNullOuVazio(d.getNomeCompleto())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Nome Completo"), "nomeCompleto");
				}
				//número de registro de trabalho na empresa
				if (!Validacoes.ehNullOuVazio(d.getRegistroEmpregado())){
		
					Long numFuncRegistroEmpregado = (Long) repositorio.buscarPrimeiroCampo("SELECT d.numFunc FROM Docente d WHERE d.registroEmpregado = :registroEmpregado ", 
							new String[] { "registroEmpregado" },
							new Object[] { d.getRegistroEmpregado() });
					// && binds tighter than ||. On insert, any docente already holding this
					// registroEmpregado is a conflict. On update, only a docente with a different
					// numFunc is. An update therefore needs a non-null numFunc. Only the first
					// matching numFunc is read.
					if (tipoValidacao == TipoValidacao.insercao && numFuncRegistroEmpregado != null
							|| tipoValidacao == TipoValidacao.atualizacao && numFuncRegistroEmpregado != null 
								&& numFuncRegistroEmpregado != d.getNumFunc().longValue()){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.registro.empregado.ja.cadastrado"));
					}
					//deve ser único
				}
				// The range is inclusive: 0 and 100 pass, while -1 and 101 fail.
				if (d.getPercentualTempoDedicado() == null) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Percentual de Dedicação Mensal"), "percentualTempoDedicado");
				} else if (d.getPercentualTempoDedicado() < 0 || d.getPercentualTempoDedicado() > 100) {
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.percentual.dedicacao.mensal.invalido"));
				}
		
				// Only null is rejected here. This field is not checked for emptiness.
				if (d.getFecharTurmaInternet() == null) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Fechamento da Turma pela Internet"), "fecharTurmaInternet");
				}
		
				// Optional field. When given, it must be an existing Curso id.
				if (!Validacoes.ehNullOuVazio(d.getCursoContrato())){
					Boolean existeCursoContrato = repositorio.existeId(d.getCursoContrato(), Curso.class);
					if ( !existeCursoContrato ){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.curso.contrato.nao.existe"));
					}
				}
		
				if (Validacoes.ehNullOuVazio(d.getEndereco())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Endereço"), "endereco");
				}
		
				if (Validacoes.ehNullOuVazio(d.getEnderecoNumero())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Número do Endereço"), "numeroEndereco");
				}
		
				if (Validacoes.ehNullOuVazio(d.getPaisResidencial())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("País Residencial"), "paisResidencial");
				} else {
					// The country is matched against "BRASIL" ignoring case. Only other countries
					// are looked up by name.
					if (!d.getPaisResidencial().equalsIgnoreCase("BRASIL")) {
						Boolean existePais = servicoPais.existePaisPorNome(d.getPaisResidencial());
						if ( !existePais ){
							lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.codigo.pais.endereco.residencial.nao.existe"));
						}
					}
		
					// The municipality is required and checked only when a residential country was
					// given. A Brazilian municipality is looked up in HD_MUNICIPIO. A foreign one
					// is checked together with its country name.
					if (Validacoes.ehNullOuVazio(d.getMunicipio())) {
						lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Município Residencial"), "municipioResidencial");
					} else if (d.getPaisResidencial().equalsIgnoreCase("BRASIL")) {
		
						DataMap paramMunicipioEnderecoResidencial = new DataMap();
						paramMunicipioEnderecoResidencial.put("municipioEndRes", d.getMunicipio());//municipioEnderecoResidencial
						Boolean municipioEnderecoResidencialValido = repositorio.existeRegistroSql("SELECT 1 FROM HD_MUNICIPIO WHERE MUNICIPIO = :municipioEndRes ", paramMunicipioEnderecoResidencial);
						if ( !municipioEnderecoResidencialValido ){
							lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.codigo.municipio.endereco.residencial.nao.existe"));
						}
					} else if (!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(d.getMunicipio(), d.getPaisResidencial())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.codigo.municipio.endereco.residencial.nao.existe"));
					}
				}
		
				if (Validacoes.ehNullOuVazio(d.getCep())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("CEP Residencial"), "cepResidencial");
				}
				// The commercial address is optional. A commercial country is checked only when
				// present and not Brazil.
				if (!Validacoes.ehNullOuVazio(d.getEnderecoComercialPais()) && !d.getEnderecoComercialPais().equalsIgnoreCase("BRASIL")) {
					Boolean existePaisComercial = servicoPais.existePaisPorNome(d.getEnderecoComercialPais());
					if ( !existePaisComercial ){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.codigo.pais.endereco.comercial.nao.existe"));
					}
				}
		
				// A commercial municipality without a commercial country is an error. With a
				// country, it follows the same Brazil/foreign split as the residential one.
				if (!Validacoes.ehNullOuVazio(d.getEnderecoComercialMunicipio())) {
					if (Validacoes.ehNullOuVazio(d.getEnderecoComercialPais())) {
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.erro.validacao.municipio.comercial.codigo.pais.endereco.comercial.nao.fornecido"));
					} else if (d.getEnderecoComercialPais().equalsIgnoreCase("BRASIL")) {
		
						DataMap paramMunicipioEnderecoComercial = new DataMap();
						paramMunicipioEnderecoComercial.put("municipioEndCom", d.getEnderecoComercialMunicipio());
						Boolean municipioEnderecoComercialValido = repositorio.existeRegistroSql("SELECT 1 FROM HD_MUNICIPIO WHERE MUNICIPIO = :municipioEndCom ", paramMunicipioEnderecoComercial);
						if ( !municipioEnderecoComercialValido ){
							lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.codigo.municipio.endereco.comercial.invalido"));
						}
					} else if (!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(d.getEnderecoComercialMunicipio(), d.getEnderecoComercialPais())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.codigo.municipio.endereco.comercial.invalido"));
					}
				}
		
				if (Validacoes.ehNullOuVazio(d.getTipoDocumento())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Tipo do Documento de Identificação"), "tipoDocumento");
				}
		
				if (Validacoes.ehNullOuVazio(d.getNumeroDocumento())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Número do Documento de Identificação"), "numeroDocumento");
				}
		
				if (Validacoes.ehNullOuVazio(d.getEmissorDocumento())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Órgão Emissor do Documento de Identificação"), "orgaoEmissorDocumento");
				}
		
				// When given, the UF must exist in HD_UF.
				if (Validacoes.ehNullOuVazio(d.getUfDocumento())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("UF do Órgão Emissor do Documento de Identificação"), "ufOrgaoEmissorDocumento");
				} else {
		
					DataMap paramUfDocumento = new DataMap();
					paramUfDocumento.put("ufDocumento", d.getUfDocumento());
					Boolean existeUFOrgaoEmissorDocumento = repositorio.existeRegistroSql("SELECT 1 FROM HD_UF WHERE UF = :ufDocumento ", paramUfDocumento);
					if ( !existeUFOrgaoEmissorDocumento ){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.codigo.uf.orgao.emissor.nao.existe"));
					}
				}
		
				// "Now" is read at the moment of each check. Date-only values for today are not
				// treated as future.
				if ( d.getDataNascimento() != null && d.getDataNascimento().after(Calendar.getInstance().getTime())){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.data.nascimento.futura"));
				}
		
				if (d.getDataExpedicaoDocumento() == null) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Expedição do Documento de Identificação"), "dataExpedicaoDocumento");
				} else {
					if (d.getDataExpedicaoDocumento().after(Calendar.getInstance().getTime())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.documento.identificacao.data.expedicao.futura"));
					}
					// Both dates are rebuilt as Timestamp from their millisecond values before
					// comparing.
					if (d.getDataNascimento() != null && new Timestamp(d.getDataExpedicaoDocumento().getTime()).before(new Timestamp(d.getDataNascimento().getTime()))){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.documento.identificacao.data.expedicao.anterior.nascimento"));
					}
				}
		
				if ( d.getDataExpedicaoCarteiraProfissional() != null ){
					if (d.getDataExpedicaoCarteiraProfissional().after(Calendar.getInstance().getTime())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.carteira.profissional.data.expedicao.futura"));
					}
		
					// Like the other dates below, this date is compared with birth only when a
					// birth date is given.
					if (d.getDataNascimento() != null && d.getDataExpedicaoCarteiraProfissional().before(d.getDataNascimento())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.carteira.profissional.data.expedicao.anterior.nascimento"));
					}
				}
		
				// Valida_cpf starts as "N", so a missing CPF is an error only if epValidaCpf sets
				// it to "S". A CPF that is present is always checked for validity.
				if (Validacoes.ehNullOuVazio(d.getCpf())) {
					ValidaDadosObrigatoriosDocenteTD validaCpfTD = new ValidaDadosObrigatoriosDocenteTD();
		
					validaCpfTD.setValida_cpf("N");
					validaCpfTD = epValidaCpf(validaCpfTD);
					//a configuração indica se o CPF é obrigatório
					if ( "S".equals(validaCpfTD.getValida_cpf()) ){
						lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("CPF"), "cpf");
					}
				} else if (!Validacoes.validaCPF(d.getCpf())) {
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.cpf.invalido"));
				}
		
				// Optional field. It is validated only when non-empty, and the same applies to the
				// e-mails below.
				if ( !Validacoes.ehNullOuVazio(d.getPispasep()) && !Validacoes.validaPisPasep(d.getPispasep()) ){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.pis.pasep.invalido"));
				}
		
				// The regime is looked up as an item of the "Regime_Trabalho" table.
				if ( !Validacoes.ehNullOuVazio(d.getRegimeTrabalho()) ){
					Boolean existeRegimeTrabalho = repositorio.existeId(
							new TabelaitemId("Regime_Trabalho", d.getRegimeTrabalho()), Tabelaitem.class);
					if ( !existeRegimeTrabalho ){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.regime.trabalho.nao.existe"));
					}
				}
		
				// Razão social and CNPJ are required only for tipoPessoa "PJ", ignoring case.
				if ( !Validacoes.ehNullOuVazio(d.getTipoPessoa()) && d.getTipoPessoa().equalsIgnoreCase("PJ")){
					if ( Validacoes.ehNullOuVazio(d.getRazaoSocial()) ){
						lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Razão Social da Pessoa Jurídica"), "razaoSocialPessoaJuridica");
					}
					if ( Validacoes.ehNullOuVazio(d.getCgcEmpresa()) ){
						lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("CNPJ da Pessoa Jurídica"), "cnpjPessoaJuridica");
					} else if ( !Validacoes.validaCnpj(d.getCgcEmpresa()) ){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.pessoa.juridica.cnpj.invalido"));
					}
				}
		
				if ( d.getBanco() != null ){
					Boolean existeBanco = repositorio.existeId(d.getBanco(), Banco.class);
					if ( !existeBanco ){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.banco.nao.existe"));
					}
				}
		
				if ( d.getDataAdmissao() != null ){
					if (d.getDataAdmissao().after(Calendar.getInstance().getTime())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.data.admissao.futura"));
					}
			
					if (d.getDataNascimento() != null && d.getDataAdmissao().before(d.getDataNascimento())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.data.admissao.anterior.nascimento"));
					}
				}
		
				// A dismissal date requires an admission date. The future and order checks run
				// only when both dates are present.
				if ( d.getDataDemissao() != null ){
					if ( d.getDataAdmissao() == null ){
						lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Admissão"), "dataAdmissão");
					}else {
						if (d.getDataDemissao().after(Calendar.getInstance().getTime())){
							lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.data.demissao.futura"));
						}
		
						if (d.getDataDemissao().before(d.getDataAdmissao())){
							lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.data.demissao.anterior.admissao"));
						}
					}
				}
		
				if ( d.getDataUltimoTitulo() != null ){
					if (d.getDataUltimoTitulo().after(Calendar.getInstance().getTime())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.data.ultima.titulacao.futura"));
					}
					if (d.getDataNascimento() != null && d.getDataUltimoTitulo().before(d.getDataNascimento())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.data.ultima.titulacao.anterior.nascimento"));
					}
				}
		
				if ( !Validacoes.ehNullOuVazio(d.getCodLattes()) ){
					// Excluding the docente's own numFunc lets an update keep its current Lattes
					// code. Any other docente holding the same code is a conflict.
					Boolean existeDocenteCodigoLattes = repositorio.existeRegistro("SELECT 1 FROM Docente d WHERE d.numFunc <> :numFunc AND d.codLattes = :codLattes ", 
							new String[] { "numFunc", "codLattes" },
							new Object[] { d.getNumFunc(), d.getCodLattes() });
					if ( existeDocenteCodigoLattes ){
						lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.codigo.lattes.invalido.ja.existe", d.getCodLattes()));
					}
				}
		
				if ( !Validacoes.ehNullOuVazio(d.getUsuarioWindows()) ){
					// Uses the same own-row exclusion as the Lattes check, applied to
					// usuarioWindows.
					Boolean existeDocenteCodigoUsuarioWindows = repositorio.existeRegistro("SELECT 1 FROM Docente d WHERE d.numFunc <> :numFunc AND d.usuarioWindows = :usuarioWindows ",
							new String[] { "numFunc", "usuarioWindows" },
							new Object[] { d.getNumFunc(), d.getUsuarioWindows() });
					if ( existeDocenteCodigoUsuarioWindows ){
						lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.codigo.usuario.windows.invalido.ja.existe", d.getUsuarioWindows()));
					}
				}
		
				if ( !Validacoes.ehNullOuVazio(d.getEmailExterno()) && !Validacoes.validaEmail(d.getEmailExterno()) ){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.email.externo.invalido"));
				}
		
				if ( !Validacoes.ehNullOuVazio(d.getEmailComercial()) && !Validacoes.validaEmail(d.getEmailComercial()) ){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.email.comercial.invalido"));
				}
		
				if ( !Validacoes.ehNullOuVazio(d.getEmailEmpresa()) && !Validacoes.validaEmail(d.getEmailEmpresa()) ){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.email.interno.invalido"));
				}
		
				// Throws only when at least one check added a message. Otherwise the docente
				// passed every check.
				if (!lyceumException.getMessage().isEmpty()) {
					throw lyceumException;
				}
		
			}

			/**
			 * Resolves the ids in docenteMap into entities and sets each one found on d. Setters
			 * run even when another relation fails, so d can be partly updated when this throws.
			 */
			private void validaRelacionamentosDocente(Docente d, DataMap docenteMap, TipoValidacao tipoValidacao) {
				LyceumException lyceumException = new LyceumException();
		
				// The Pessoa id is read as a Long. A missing key leaves d's Pessoa as it is.
				if ( docenteMap.get("pessoa.codPessoa") != null ){
					Pessoa pessoa = (Pessoa) repositorio.buscarPorId(docenteMap.getLong("pessoa.codPessoa"), Pessoa.class); 
					if (pessoa == null){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.pessoa.nao.existe"));
					} else {
						d.setPessoa(pessoa);
					}
				}
		
		
				// Motivo and date of online-access disabling go together. If either one is given,
				// both are required, and the motivo must exist.
				if ( !Validacoes.ehNullOuVazio((String)docenteMap.get("motivoTac.habTac")) || (d.getDataAutorizacaoDOL()!= null) ){
					if ( Validacoes.ehNullOuVazio((String)docenteMap.get("motivoTac.habTac")) ){
						lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Motivo da Desabilitação do Acesso Online"), "motivoDesabilitacaoAcessoOnline");
					} else {
						MotivoTac motivoDesabilitacaoAcessoOnline = (MotivoTac) repositorio.buscarPorId((String)docenteMap.get("motivoTac.habTac"), MotivoTac.class);
						if (motivoDesabilitacaoAcessoOnline == null){
							lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.motivo.desabilitacao.acesso.online.nao.existe"));
						} else {
							d.setMotivoTac(motivoDesabilitacaoAcessoOnline);
						}
					}
			
					if ( d.getDataAutorizacaoDOL() == null ){
						// The motivo value is put into the message even when it is empty.
						lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.data.desabilitacao.acesso.online.nao.informado.para.o.motivo", (String)docenteMap.get("motivoTac.habTac")));
					}
				}
		
				// The category is optional. When given, it must exist, and the found entity
				// replaces d's category.
				if ( !Validacoes.ehNullOuVazio(docenteMap.get("categoriaDocente.categoria")) ){
					CategoriaDocente categoriaDocente = (CategoriaDocente) repositorio.buscarPorId((String)docenteMap.get("categoriaDocente.categoria"), CategoriaDocente.class);
					if (categoriaDocente == null){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.categoria.nao.existe"));
					}else {
						d.setCategoriaDocente(categoriaDocente);
					}
				}
		
				// The institution is optional. When given, it must exist, and the found entity
				// replaces d's institution.
				if ( !Validacoes.ehNullOuVazio(docenteMap.get("instituicao.outraFaculdade")) ){
					Instituicao instituicao = (Instituicao) repositorio.buscarPorId((String)docenteMap.get("instituicao.outraFaculdade"), Instituicao.class);
					if ( instituicao == null ){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.instituicao.nao.existe"));
					}else {
						d.setInstituicao(instituicao);
					}
				}
		
				// All relation errors are thrown together, after every lookup has run.
				if (!lyceumException.getMessage().isEmpty()) {
					throw lyceumException;
				}
			}

}
