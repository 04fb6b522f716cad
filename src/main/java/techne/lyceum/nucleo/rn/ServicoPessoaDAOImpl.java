/*
 * Validates and adjusts person records around the generic DAO insert and update flow, and adds
 * lookups and a password change for persons. The inherited hooks run in a fixed order: preOperacao
 * cleans input and captures the stored password, validarOperacao enforces field rules and assigns
 * the code of a new person, and posOperacao rewrites the password after the write. Many checks
 * look values up in other tables through the repository, the foreign-municipality service and the
 * table-item service. A ThreadLocal carries the captured plaintext password from preOperacao to
 * posOperacao on the same thread. Every rejected check throws LyceumException with a message.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.modelo.Municipio;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.Uf;
import techne.hades.nucleo.rn.ServicoMunicipioEstrangeiro;
import techne.hades.nucleo.rn.ServicoTabelaItem;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.ep.ValidacaoEPs;
import techne.lyceum.nucleo.ep.td.ObrigatoriosTD;
import techne.lyceum.nucleo.ep.td.ValidaCPFResponsavelLegalTD;
import techne.lyceum.nucleo.modelo.MotivoTac;
import techne.lyceum.nucleo.rn.dao.ServicoPessoaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Registered as a Spring bean under this name. Its default singleton scope means one instance
 * serves all threads, so per-call state must not live in ordinary instance fields.
 */
@Service("servicoPessoaDAO")
public class ServicoPessoaDAOImpl extends ServicoPessoaDAOBase implements ServicoPessoaDAO {

	/**
	 * Supplies the configuration of which registration fields are mandatory and the check on the
	 * legal guardian's CPF, both used in validarOperacao.
	 */
	private ValidacaoEPs validacaoEPs;
	/**
	 * Checks that a non-Brazilian municipality code exists for a given country name. It is used
	 * for the birth, residence, commercial and guardian addresses.
	 */
	private ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro;
	/**
	 * Looks up items of named code tables such as "ORGAO RG", "Cor_Raca" or "Formação". An empty
	 * result means the code is not registered.
	 */
	private ServicoTabelaItem servicoTabelaItem;
	private boolean alteraSenhaPosOperacao = false;
	private boolean alteraSenhaPessoaPosOperacao = false;
	private String senhaPosOprecao;
	/**
	 * Holds the decrypted password per thread between preOperacao and posOperacao. Because the
	 * bean is shared, a plain field could leak one request's value into another thread's update.
	 */
	private final ThreadLocal<String> senhaPosOperacaoLocal = new ThreadLocal<String>();

	@Autowired
	public void setValidacaoEPs(ValidacaoEPs validacaoEPs) {
		this.validacaoEPs = validacaoEPs;
	}
	
	@Autowired
	public void setServicoMunicipioEstrangeiro(ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro) {
		this.servicoMunicipioEstrangeiro = servicoMunicipioEstrangeiro;
	}	
	
	@Autowired
	public void setServicoTabelaItem(ServicoTabelaItem servicoTabelaItem){
		this.servicoTabelaItem = servicoTabelaItem;
	}
		
	/**
	 * Used only for the CPF uniqueness test in validarOperacao.
	 */
	@Autowired
	private ServicoPessoa servicoPessoa;
	
	/**
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 * Executa uma operação antes da operação da DAO
	 */	
	@Override
	protected void preOperacao(Ly_pessoa entidadeVelha, Ly_pessoa entidadeNova, OperacaoDAO operacao) {
		// The password is captured only on an update of an existing person whose old and new
		// SENHA_TAC are both filled and equal. In that case the column is read decrypted from the
		// database before the DAO write, and posOperacao stores it again.
		if(operacao.equals(OperacaoDAO.ALTERACAO) && 
				!Validacoes.ehNullOuVazio(entidadeVelha.getPessoa()) && 
				!Validacoes.ehNullOuVazio(entidadeVelha.getSenha_tac()) && 
				!Validacoes.ehNullOuVazio(entidadeNova.getSenha_tac()) && 
					entidadeVelha.getSenha_tac().equals(entidadeNova.getSenha_tac())){
			
			DataMap param = new DataMap();
			param.put("pessoa", entidadeVelha.getPessoa());
			
			// This reads the value currently stored in the database, not the value held on the
			// entity. The decrypted text is what posOperacao later passes to dbo.Crypt.
			this.senhaPosOperacaoLocal.set((String) this.getRepositorio().buscaPrimeiroCampoSql("SELECT dbo.Decrypt(SENHA_TAC) FROM LY_PESSOA WHERE PESSOA = :pessoa",param));							
	
			this.alteraSenhaPosOperacao = true;
		}
		
		// Normalization runs for both insert and update, before validarOperacao sees the entity.
		if(operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)){
			
			// Abbreviated names longer than 50 characters are cut down to their first and last
			// space-separated words. For example, "w1 w2 w3 w4 w5 w6 w7 w8" padded past 50
			// characters becomes "w1 w8". A single word with no spaces gives that word twice,
			// because index 0 and length-1 are the same.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_abrev()) && entidadeNova.getNome_abrev().length() > 50){
				String[] nomeEmPartes = entidadeNova.getNome_abrev().split(" "); 
				entidadeNova.setNome_abrev(nomeEmPartes[0] + " " + nomeEmPartes[nomeEmPartes.length-1]);
			}
			
			// Mantém apenas os dígitos do CEP
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCep()) ){							
				// For example, "01310-100" is stored as "01310100". validarOperacao then requires
				// exactly 8 digits.
				entidadeNova.setCep(Formatador.devolveApenasNumeroString(entidadeNova.getCep()));				
			}
	
		}		
	}
	
	/**
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 * Executar uma operação após a operação da DAO
	 */
	@Override
	protected void posOperacao(Ly_pessoa entidadeVelha, Ly_pessoa entidadeNova, OperacaoDAO operacao) {	
			
		// The conditions match the ones in preOperacao, so this branch runs exactly when that hook
		// filled the thread-local on this thread.
		if( operacao.equals( OperacaoDAO.ALTERACAO ) && 
				!Validacoes.ehNullOuVazio( entidadeVelha.getPessoa() ) && 
				!Validacoes.ehNullOuVazio( entidadeVelha.getSenha_tac() ) &&
				!Validacoes.ehNullOuVazio( entidadeNova.getSenha_tac() ) &&
				entidadeVelha.getSenha_tac().equals( entidadeNova.getSenha_tac() ) ){			
			
			// Throws if the person code is empty, even though the condition above already requires
			// it.
			Validacoes.validarCampoObrigatorio(entidadeVelha.getPessoa(), "código da pessoa");
			// Pending entity changes are flushed first, so the DAO's own write to the row reaches
			// the database before this native UPDATE. Otherwise the later flush could overwrite
			// the re-encrypted password.
			this.getRepositorio().flush();
			
			// The password is encrypted again with dbo.Crypt from the captured plaintext.
			// senha_alterada is also forced to 'S' on every update that takes this path.
			String sqlAtualizaSenhaPessoa = " UPDATE    LY_PESSOA  "
											 +" SET       SENHA_TAC = dbo.Crypt(:senhaNaoCriptografada), senha_alterada = 'S' "
											 +" WHERE     PESSOA = :codPessoa ";
			Map<String, Object> pars = new HashMap<String, Object>();
			pars.put( "senhaNaoCriptografada", this.senhaPosOperacaoLocal.get() );
			// The value is cleared right after reading so it does not stay attached to a pooled
			// thread. If preOperacao did not run on this thread, get() returns null and the null
			// goes into dbo.Crypt.
			this.senhaPosOperacaoLocal.remove();
			pars.put( "codPessoa", entidadeVelha.getPessoa() );		
		    
			this.getRepositorio().executaSQL( sqlAtualizaSenhaPessoa, pars );		    
		}	
				
	}
	
	/**
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 * Valida a operação da DAO
	 */
	@Override
	@SuppressWarnings({ "unchecked" })
	protected void validarOperacao(Ly_pessoa entidadeVelha, Ly_pessoa entidadeNova, OperacaoDAO operacao) {
		
		// Captured once, so every "future date" check in this call compares against the same
		// instant.
		Date hoje = Calendar.getInstance().getTime();	
		
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

			if (!Validacoes.ehNullOuVazio(entidadeNova.getCep()) ){
				// Only digits are counted, so "01310-100" passes with 8 digits and "1310-100"
				// fails with 7.
				if (Formatador.devolveApenasNumeroString(entidadeNova.getCep()).length() != 8) {				
					throw new LyceumException(MensagemLyceum.get("ServicoPessoaDAOImpl.tamanho.campo.cep"));
				}
			}
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getFone())){
				// Phone and mobile need at least 8 digits after formatting is removed. For
				// example, "(11) 3333-4444" has 10 digits and passes.
				if (Formatador.devolveApenasNumeroString(entidadeNova.getFone()).length() < 8) {
					throw new LyceumException(MensagemLyceum.get("ServicoPessoaDAOImpl.tamanho.campo.telefone"));	
				}
			}	
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCelular())){
				if (Formatador.devolveApenasNumeroString(entidadeNova.getCelular()).length() < 8) {
					throw new LyceumException(MensagemLyceum.get("ServicoPessoaDAOImpl.tamanho.campo.celular"));
				}
			}			
			
			if(entidadeNova.getCpf() != null) {
				// Only dots and dashes are removed. For example, "123.456.789-09" becomes
				// "12345678909", and later CPF checks and the stored value use this form.
				entidadeNova.setCpf(entidadeNova.getCpf().replace(".", "").replace("-", ""));
			}			
			
			// 1 - Validações obrigatórias 								
			ObrigatoriosTD obrigatorios = this.validacaoEPs.validaObrigatoriedadeDadosCadastrais();		
			
			// Sex, marital status, birth date, RG/birth certificate and e-mail are each required
			// only when the flags returned by validaObrigatoriedadeDadosCadastrais say so.
			if (obrigatorios.isSexoObrigatorio() && Validacoes.ehNullOuVazio(entidadeNova.getSexo())) {			
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.sexo"));
			}
			if (obrigatorios.isEstadoCivilObrigatorio() && Validacoes.ehNullOuVazio(entidadeNova.getEst_civil())) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.estado.civil"));
			}
			if (obrigatorios.isDataNascimentoObrigatoria()) {
				if (Validacoes.ehNullOuVazio(entidadeNova.getDt_nasc())) {
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.data.nascimento"));
				} 
				else {
					// data de nascimento válida 
					Date dataInicio = DataUtil.novaData(1799, 01, 01, 0, 0, 0);
		            // Birth dates before the lower bound built by DataUtil.novaData from 1799, 01,
		            // 01 are rejected. Birth dates after hoje are rejected too.
		            if (DataUtil.dataAnterior(entidadeNova.getDt_nasc(), dataInicio)) {
		            	throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.data.nascimento.invalida"));
		            }	
		            if( entidadeNova.getDt_nasc().after(hoje)){
		    			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.data.nascimento.futura"));
		    		}
				}
				// data de desabilitação do terminal acadêmico posterior ao nascimento
				if (!Validacoes.ehNullOuVazio(entidadeNova.getHab_tac_data()) && entidadeNova.getHab_tac_data().before(entidadeNova.getDt_nasc())) {
					// This check and the document-date checks below run only inside the
					// mandatory-birth-date branch. When the birth date is optional, dates earlier
					// than the birth date are not rejected.
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.data.desabilitacao.anterior.nascimento"));
				}
				// data do falecimento posterior ao nascimento
				if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_falecimento()) && entidadeNova.getDt_falecimento().before(entidadeNova.getDt_nasc())){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.data.falecimento.anterior.nascimento"));
				}
				// data de expedição do RG posterior ao nascimento
				if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_dtexp()) && entidadeNova.getRg_dtexp().before(entidadeNova.getDt_nasc())){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.data.expedicao.rg.anterior.nascimento"));
				}
				// data de expedicao de Certidão de alistamento militar posterior ao nascimento
				if (!Validacoes.ehNullOuVazio(entidadeNova.getAlist_dtexp()) &&	entidadeNova.getAlist_dtexp().before(entidadeNova.getDt_nasc())){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.data.expedicao.alistamento.anterior.nascimento"));
				}
				// data de expedicao da carteira de reservista posterior ao nascimento
				if (!Validacoes.ehNullOuVazio(entidadeNova.getCr_dtexp()) &&	entidadeNova.getCr_dtexp().before(entidadeNova.getDt_nasc())){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.data.expedicao.reservista.anterior.nascimento"));
				}
				// data de expedicao do titulo eleitoral posterior ao nascimento
				if (!Validacoes.ehNullOuVazio(entidadeNova.getTeleitor_dtexp()) && entidadeNova.getTeleitor_dtexp().before(entidadeNova.getDt_nasc())){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.data.expedicao.titulo.eleitoral.anterior.nascimento"));
				}
				// data de expedicao da carteira profissional posterior ao nascimento
				if (!Validacoes.ehNullOuVazio(entidadeNova.getCprof_dtexp()) &&	entidadeNova.getCprof_dtexp().before(entidadeNova.getDt_nasc())){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.data.expedicao.carteira.profissional.anterior.nascimento"));
				}
				// data de emissão da certidão de nascimento posterior ao nascimento
				if (!Validacoes.ehNullOuVazio(entidadeNova.getCert_nasc_emissao()) && entidadeNova.getCert_nasc_emissao().before(entidadeNova.getDt_nasc())){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.data.emissao.certidao.nascimento.anterior.nascimento"));
				}
			}
			// An empty birth country or "BRASIL" (any case) means the code must exist in the
			// Municipio entity. Any other country is checked as a foreign municipality of that
			// country name.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getMunicipio_nasc())) {
				
				if(Validacoes.ehNullOuVazio(entidadeNova.getPais_nasc()) || (!Validacoes.ehNullOuVazio(entidadeNova.getPais_nasc()) && entidadeNova.getPais_nasc().equalsIgnoreCase("BRASIL"))){
					if(!getRepositorio().existeId(entidadeNova.getMunicipio_nasc(), Municipio.class)) {
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.nascimento.invalido"));
					}
				}else{
					if(!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(entidadeNova.getMunicipio_nasc(), entidadeNova.getPais_nasc())){						
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.nascimento.invalido"));							
					}
				}
						
			}

			
			/* Validação do endereço de residência da pessoa */
			if (Validacoes.ehNullOuVazio(entidadeNova.getEnd_municipio())){
				// The residence municipality is required on every insert and update, whatever the
				// configuration flags say.
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.endereco"));
			}
			
			// The municipality code is checked against a country only when the residence country
			// is given. With "BRASIL" it is checked in Municipio. With "A DEFINIR" it is accepted
			// if it exists either as a foreign municipality or in Municipio. With any other
			// country it must be a foreign municipality of that country.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getEnd_pais())){
				
				if(entidadeNova.getEnd_pais().equalsIgnoreCase("BRASIL")){
					if(!getRepositorio().existeId(entidadeNova.getEnd_municipio(), Municipio.class)){
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.endereco.residencial.invalido"));						
					}
				}else{
					if(!entidadeNova.getEnd_pais().equalsIgnoreCase("A DEFINIR")){											
						if(!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(entidadeNova.getEnd_municipio(), entidadeNova.getEnd_pais())){
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.endereco.residencial.invalido"));						
						}						
					}else{
						if(!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(entidadeNova.getEnd_municipio(), entidadeNova.getEnd_pais()) && 
								!getRepositorio().existeId(entidadeNova.getEnd_municipio(), Municipio.class)){
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.endereco.residencial.invalido"));						
						}												
					}
				}
					
			}					
			// Neighbourhoods are checked only for municipalities whose VERBAIRRO flag is "S". If
			// no MUNICIPIO row matches the residence code, the result is empty and any
			// neighbourhood text is accepted.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getBairro())) {
				String sql = "select VERBAIRRO from MUNICIPIO where CODIGO = :municipio";
				DataMap param = new DataMap();
				
				param.put("municipio", entidadeNova.getEnd_municipio());
				
				DataMap verBairro = getRepositorio().buscaResultadoUnicoSql(sql, param);							
				
				if (!Validacoes.ehNullOuVazio(verBairro) && "S".equals(verBairro.get("VERBAIRRO").toString())) {					
					Map<String, Object> params = new HashMap<String, Object>();				
					params.put("bairro", entidadeNova.getBairro());
					params.put("municipio", entidadeNova.getEnd_municipio());
					// The match is on municipality plus exact name in hd_bairro.
					boolean existeBairro = getRepositorio().existeRegistroSql("select 1 from hd_bairro where municipio = :municipio and nome = :bairro", params);
					if(!existeBairro) {
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.bairro.endereco.residencial.invalido"));						
					}
				}				
			}

			// RG and birth-certificate rules apply only to persons born in "BRASIL", and only when
			// either document is configured as mandatory.
			if (entidadeNova.getPais_nasc() != null && entidadeNova.getPais_nasc().equalsIgnoreCase("BRASIL")) {
				if (obrigatorios.isRgObrigatorio() || obrigatorios.isCertidaoObrigatoria()) {
					// If neither certificate number nor registration (matrícula) is filled, the RG
					// path is required. If either one is filled, the certificate branch below
					// runs. In that branch the number is required even when only the matrícula was
					// given.
					if (Validacoes.ehNullOuVazio(entidadeNova.getCert_nasc_num()) && Validacoes.ehNullOuVazio(entidadeNova.getCert_nasc_matricula())) {
						if (Validacoes.ehNullOuVazio(entidadeNova.getRg_tipo())) {
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.tipo.rg"));
						}
						// On insert the RG number is always required. On update an empty number is
						// rejected only when the old number was filled and the new one differs
						// from it; an RG that was already empty may stay empty.
						if(operacao.equals(OperacaoDAO.INSERCAO)) {
							if (Validacoes.ehNullOuVazio(entidadeNova.getRg_num())) {
								throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.numero.rg"));
							}
						} else if (!Validacoes.ehNullOuVazio(entidadeVelha.getRg_num())) {
							if (!entidadeVelha.getRg_num().equalsIgnoreCase(entidadeNova.getRg_num())) {
								if (Validacoes.ehNullOuVazio(entidadeNova.getRg_num())) {
									throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.numero.rg"));
								}
							}
						}				
						
						if (Validacoes.ehNullOuVazio(entidadeNova.getRg_emissor())) {
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.emissor.rg"));
						}
						// The issuing body is looked up in the "ORGAO RG" table on insert, and on
						// update only when it changed, ignoring case. An unchanged body is not
						// looked up again.
						if (operacao.equals(OperacaoDAO.INSERCAO)) {
							List<Tabelaitem> orgaos = servicoTabelaItem.buscarTabelaItem("ORGAO RG", entidadeNova.getRg_emissor());
							
							if (orgaos.size() == 0) {
								throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.orgao.emissor.rg.nao.cadastrado"));
							}
						} else if (!entidadeNova.getRg_emissor().equalsIgnoreCase(entidadeVelha.getRg_emissor())) {
							List<Tabelaitem> orgaos = servicoTabelaItem.buscarTabelaItem("ORGAO RG", entidadeNova.getRg_emissor());
							
							if (orgaos.size() == 0) {
								throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.orgao.emissor.rg.nao.cadastrado"));
							}
						}
						if (Validacoes.ehNullOuVazio(entidadeNova.getRg_uf())) {
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.uf"));
						}
						if (!getRepositorio().existeId(entidadeNova.getRg_uf(), Uf.class)) {
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.uf.rg.nao.cadastrada"));
						}
						
						if (Validacoes.ehNullOuVazio(entidadeNova.getRg_dtexp())) {
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.data.expedicao.rg"));
						}
						// The RG issue date must not be after hoje. Unlike most messages here,
						// this one is a literal text, not a MensagemLyceum key.
						if(entidadeNova.getRg_dtexp().after(hoje)){
			    			throw new LyceumException("Data de expedição do documento de identidade inválida (data futura)");
			    		}
						
					} else {
						
						if (Validacoes.ehNullOuVazio(entidadeNova.getCert_nasc_num())) {
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.numero.certidao.nascimento"));
						}
						if (Validacoes.ehNullOuVazio(entidadeNova.getCert_nasc_folha())) {
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.folha.certidao.nascimento"));
						}
						if (Validacoes.ehNullOuVazio(entidadeNova.getCert_nasc_livro())) {
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.livro.certidao.nascimento"));
						}
						// The registry UF is optional, but if given it must exist in Uf.
						if (!Validacoes.ehNullOuVazio(entidadeNova.getCert_nasc_cartorio_uf()) && !getRepositorio().existeId(entidadeNova.getCert_nasc_cartorio_uf(), Uf.class)) {
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.uf.certidao.nao.cadastrada"));
						}	
						if(!Validacoes.ehNullOuVazio(entidadeNova.getCert_nasc_emissao()) && entidadeNova.getCert_nasc_emissao().after(hoje)){
			    			throw new LyceumException("Data de emissão da certidão de nascimento inválida (data futura)");
			    		}
					}
				}
			}			

			// "00000000000" bypasses the check-digit validation. Any other non-empty CPF must pass
			// Validacoes.validaCPF.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCpf())) {				
				if(!entidadeNova.getCpf().equals("00000000000")) {
					if (!Validacoes.validaCPF(entidadeNova.getCpf())) {
						throw new LyceumException("CPF Inválido");
					}
				}
			}			
			
			// On update, uniqueness is tested only when both the old and new CPF are filled and
			// different. Passing the person code lets jaExisteCpf tell this record apart from
			// others. The all-zeros value is not exempt here.
			if (operacao.equals(OperacaoDAO.ALTERACAO) && !Validacoes.ehNullOuVazio(entidadeVelha.getCpf()) && 
					!Validacoes.ehNullOuVazio(entidadeNova.getCpf()) && !entidadeVelha.getCpf().equals(entidadeNova.getCpf()) ) {
				if(servicoPessoa.jaExisteCpf( entidadeNova.getCpf(), entidadeNova.getPessoa())) {
					throw new LyceumException("O CPF informado já existe. Favor verificar.");
				}				 
			}	
			
			// On insert, uniqueness is tested for any filled CPF except all zeros. The person code
			// passed is whatever the caller set, because the new code is assigned only at the end
			// of this method.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCpf())) {				
				if(!entidadeNova.getCpf().equals("00000000000")) {
					if (operacao.equals(OperacaoDAO.INSERCAO)) {
						if(servicoPessoa.jaExisteCpf( entidadeNova.getCpf(), entidadeNova.getPessoa())) {					
							throw new LyceumException("O CPF informado já existe. Favor verificar.");				
						}					
					}
				}
			}
			
			// Checks the UF of the professional card when it is given.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCprof_uf())) {
				if (!getRepositorio().existeId(entidadeNova.getCprof_uf(), Uf.class)) {
					throw new LyceumException("UF Inexistente");
				}
			}
			
			// The commercial address is checked only when both municipality and country are given.
			// It follows the same BRASIL / "A DEFINIR" / foreign rules as the residence and reuses
			// the residence error message.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getEndcom_municipio()) && !Validacoes.ehNullOuVazio(entidadeNova.getEndcom_pais())) {
				
				if(entidadeNova.getEndcom_pais().equalsIgnoreCase("BRASIL")){
					if (!getRepositorio().existeId(entidadeNova.getEndcom_municipio(), Municipio.class)) {
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.endereco.residencial.invalido"));					
					}
				}else{
					if(!entidadeNova.getEndcom_pais().equalsIgnoreCase("A DEFINIR")){											
						if(!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(entidadeNova.getEndcom_municipio(), entidadeNova.getEndcom_pais())){
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.endereco.residencial.invalido"));						
						}						
					}else{
						if(!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(entidadeNova.getEndcom_municipio(), entidadeNova.getEndcom_pais()) && 
							!getRepositorio().existeId(entidadeNova.getEndcom_municipio(), Municipio.class)){
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.endereco.residencial.invalido"));						
						}												
					}
				}								
			}
						
			// Checks the electoral-title municipality only against Municipio. No foreign lookup
			// applies.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getTeleitor_mun()))
				if (!getRepositorio().existeId(entidadeNova.getTeleitor_mun(), Municipio.class))
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.titulo.eleitoral.invalido"));
			
			// The date and reason for disabling the academic terminal must come together. A date
			// needs a reason that exists as MotivoTac.habTac, and a reason without a date is
			// rejected.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getHab_tac_data())) {
				
				if (Validacoes.ehNullOuVazio(entidadeNova.getHab_tac())) {
					throw new LyceumException("Fornecer o motivo da desabilitação do terminal acadêmico.");
				} 
				
				Map<String, Object> params = new HashMap<String, Object>();
				
				params.put("hab_tac", entidadeNova.getHab_tac());
				
				List<MotivoTac> resultado = getRepositorio().buscarJPQL("SELECT motivo FROM MotivoTac motivo WHERE motivo.habTac = :hab_tac", params);
		        
				if (resultado.size() == 0) {
		        	throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.motivo.desabilitacao.terminal.academico.invalido"));
		        }
			} else if (!Validacoes.ehNullOuVazio(entidadeNova.getHab_tac())) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.motivo.desabilitacao.terminal.academico.sem.data"));
			}			
			
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getCor_raca())){
				// The race/colour code must exist in the "Cor_Raca" table.
				List<Tabelaitem> racas = servicoTabelaItem.buscarTabelaItem("Cor_Raca", entidadeNova.getCor_raca());
				
				if(racas.size() == 0){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.raca.nao.cadastrada"));
				} 
			}
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getNecessidade_especial())) {
				// The special need code is accepted if it exists in either "Necessidade Especial"
				// or "Necessidade Espec-EB". The second table is queried only when the first has
				// no match.
				List<Tabelaitem> needs = servicoTabelaItem.buscarTabelaItem("Necessidade Especial",entidadeNova.getNecessidade_especial());
				if (needs.size() == 0) {
					List<Tabelaitem> needs2 = servicoTabelaItem.buscarTabelaItem("Necessidade Espec-EB",entidadeNova.getNecessidade_especial());
					if (needs2.size() == 0) {
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.necessidade.especial.nao.cadastrada"));
					}
				}
			}
			
			// A guardian CPF that fails validation is still allowed if it is all zeros. In both
			// cases the shared validation service is then asked. Any non-empty text it returns is
			// thrown as the error message.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getResp_cpf())){
				if(!Validacoes.validaCPF(entidadeNova.getResp_cpf())) {
					if(!entidadeNova.getResp_cpf().equals("00000000000")) {
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.cpf.responsavel.invalido"));
					}
				}
					
				ValidaCPFResponsavelLegalTD validaCpfRespLegal = this.validacaoEPs.validaCpfResponsavelLegal(entidadeNova.getPessoa(), entidadeNova.getResp_cpf());
				
				if(!Validacoes.ehNullOuVazio(validaCpfRespLegal.getRetorno())){
					throw new LyceumException(validaCpfRespLegal.getRetorno());
				}				
			}
	
			// data de expedicao da carteira profissional inválida
			if(!Validacoes.ehNullOuVazio(entidadeNova.getCprof_dtexp()) && entidadeNova.getCprof_dtexp().after(hoje)){
				// This and the next four checks reject document and death dates later than hoje.
				// They run whether or not the birth date is mandatory.
				throw new LyceumException("Data de expedição da carteira profissional inválida: data futura");
			}
			// data de expedicao do título eleitoral inválida
			if(!Validacoes.ehNullOuVazio(entidadeNova.getTeleitor_dtexp()) && entidadeNova.getTeleitor_dtexp().after(hoje)){
				throw new LyceumException("Data de expedição do título eleitoral inválida: data futura");
			}

			// data de expedicao da carteira de reservista inválida
			if(!Validacoes.ehNullOuVazio(entidadeNova.getCr_dtexp()) && entidadeNova.getCr_dtexp().after(hoje)){
				throw new LyceumException("Data de expedição da carteira de reservista inválida: data futura");
			}

			// data de expedicao de alistamento militar inválida
			if(!Validacoes.ehNullOuVazio(entidadeNova.getAlist_dtexp()) && entidadeNova.getAlist_dtexp().after(hoje)){
				throw new LyceumException("Data de expedição de alistamento militar inválida: data futura");
			}
			
			// data de falecimento inválida
			if(!Validacoes.ehNullOuVazio(entidadeNova.getDt_falecimento()) && entidadeNova.getDt_falecimento().after(hoje)){
				throw new LyceumException("Data de falecimento inválida: data futura");
			}

			// Endereço do responsável
			if(!Validacoes.ehNullOuVazio(entidadeNova.getResp_end_municipio())){
				// The guardian's municipality is checked in Municipio only when the country is
				// "BRASIL". Any other case, including an empty country, goes to the foreign lookup
				// with that country value.
				if(!Validacoes.ehNullOuVazio(entidadeNova.getResp_end_pais()) && entidadeNova.getResp_end_pais().equalsIgnoreCase("BRASIL") ){
					if (!getRepositorio().existeId(entidadeNova.getResp_end_municipio(), Municipio.class)) {
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.nascimento.responsavel.invalido"));					
					}
				}else{
					if(!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(entidadeNova.getResp_end_municipio(), entidadeNova.getResp_end_pais())){
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.nascimento.responsavel.invalido"));						
					}
				}
			}
		
			if(!Validacoes.ehNullOuVazio(entidadeNova.getArea_prof())) {
				// Professional area, specialization, and the father's and mother's education are
				// each validated against their own code table, and only when filled.
				List<Tabelaitem> needs = servicoTabelaItem.buscarTabelaItem("Area_Profissional",entidadeNova.getArea_prof());
				if (needs.size() == 0) {
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.area.profissional.nao.cadastrada"));
				}
			}
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getEspecializacao())) {
				List<Tabelaitem> needs = servicoTabelaItem.buscarTabelaItem("Especialização",entidadeNova.getEspecializacao());
				if (needs.size() == 0) {
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.especializacao.nao.cadastrada"));
				}
			}
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getFormacao_pai())) {
				List<Tabelaitem> forms = servicoTabelaItem.buscarTabelaItem("Formação",entidadeNova.getFormacao_pai());
				if (forms.size() == 0) {
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.formacao.pai.nao.cadastrada"));
				}
			}
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getFormacao_mae())) {
				List<Tabelaitem> forms = servicoTabelaItem.buscarTabelaItem("Formação",entidadeNova.getFormacao_mae());
				if (forms.size() == 0) {
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.formacao.mae.nao.cadastrada"));
				}
			}
			
			// When e-mail is mandatory it must be present and pass validaEmail. The commercial and
			// internal addresses below are validated only when filled.
			if (obrigatorios.isEmailObrigatorio()){
				
				if(Validacoes.ehNullOuVazio(entidadeNova.getE_mail())){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.email"));
				}
				
				if(!Validacoes.validaEmail(entidadeNova.getE_mail())){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.email.invalido"));
				}							
			}
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getE_mail_com())){							
				if(!Validacoes.validaEmail(entidadeNova.getE_mail_com())){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.email.comercial.invalido"));
				}							
			}
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getE_mail_interno())){
				if(!Validacoes.validaEmail(entidadeNova.getE_mail_interno())){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.email.interno.invalido"));
				}							
			}
			
			// A person with a financial-responsible row that has neither CPF_TITULAR nor
			// CGC_TITULAR must have a passport. This runs only when a person code is already set
			// on the entity.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getPessoa())){
				
				Map<String, Object> params = new HashMap<String, Object>();				
				
				params.put("pessoa", entidadeNova.getPessoa());
				
				boolean existeResp = getRepositorio().existeRegistroSql("SELECT 1 FROM LY_RESP_FINAN WHERE PESSOA = :pessoa AND CPF_TITULAR IS NULL AND CGC_TITULAR IS NULL ", params);
			
				if(existeResp){
					if(Validacoes.ehNullOuVazio(entidadeNova.getPassaporte())){
						throw new LyceumException("O passaporte deve ser informado. Verifique o responsável financeiro a que a pessoa está associada.");
					}
				}							
			}
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getWinusuario())){
				
				Map<String, Object> params = new HashMap<String, Object>();				
				
				params.put("winusuario", entidadeNova.getWinusuario());
				params.put("pessoa", entidadeNova.getPessoa());
				
				// A domain user may belong to only one person. Rows with this person's own code
				// are excluded, so an update that keeps the same user passes.
				boolean existeUsuario = getRepositorio().existeRegistroSql("SELECT 1 FROM LY_PESSOA WHERE WINUSUARIO = :winusuario AND PESSOA <> :pessoa ", params);
			
				if(existeUsuario){
					throw new LyceumException("Já existe uma pessoa associada ao usuário " + entidadeNova.getWinusuario() + " do domínio");					
				}							
			}			
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getNacionalidade())){
				
				Map<String, Object> params = new HashMap<String, Object>();				
				
				params.put("nacionalidade", entidadeNova.getNacionalidade());				
				
				// The nationality must exist in the Nacionalidade table.
				boolean existeNacionalidade = getRepositorio().existeRegistroSql("SELECT 1 FROM Nacionalidade WHERE nacionalidade = :nacionalidade ", params);
			
				if(!existeNacionalidade){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.nacionalidade.nao.cadastrada"));					
				}							
			}					
	
		}

		if (operacao.equals(OperacaoDAO.ALTERACAO)) {
			// On update, passport uniqueness among other persons is checked when the passport
			// changed, ignoring case. The else branch below is reached when the old passport is
			// empty, so any newly filled passport is checked too. A passport left unchanged is not
			// queried.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getPassaporte()) && !Validacoes.ehNullOuVazio(entidadeVelha.getPassaporte())) {
				if (!entidadeNova.getPassaporte().equalsIgnoreCase(entidadeVelha.getPassaporte())) {
					Map<String, Object> params = new HashMap<String, Object>();			
					
					params.put("pessoa", entidadeNova.getPessoa());
					params.put("passaporte", entidadeNova.getPassaporte());
					
					boolean existePassaporte = getRepositorio().existeRegistroSql("SELECT 1 FROM LY_PESSOA p WHERE p.pessoa <> :pessoa AND p.passaporte = :passaporte ", params);
		
					if(existePassaporte){
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.passaporte.ja.cadastrado"));				
					}
				}
			} else if (!Validacoes.ehNullOuVazio(entidadeNova.getPassaporte()) && !Validacoes.ehNullOuVazio(entidadeNova.getPassaporte())) {
				// The same query as above, excluding this person's own row.
				Map<String, Object> params = new HashMap<String, Object>();			
				
				params.put("pessoa", entidadeNova.getPessoa());
				params.put("passaporte", entidadeNova.getPassaporte());
				
				boolean existePassaporte = getRepositorio().existeRegistroSql("SELECT 1 FROM LY_PESSOA p WHERE p.pessoa <> :pessoa AND p.passaporte = :passaporte ", params);
	
				if(existePassaporte){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.passaporte.ja.cadastrado"));				
				}				
			}				
		}

		// The new code is written into the entity only after every earlier check passes. The
		// passport check that follows then excludes the new person's own code.
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			// The code is stored through the generic map-style put under the "pessoa" key.
			entidadeNova.put("pessoa", getCodigoPessoa());			
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getPassaporte())){
				Map<String, Object> params = new HashMap<String, Object>();			
				
				params.put("pessoa", entidadeNova.getPessoa());
				params.put("passaporte", entidadeNova.getPassaporte());
				
				boolean existePassaporte = getRepositorio().existeRegistroSql("SELECT 1 FROM LY_PESSOA p WHERE p.pessoa <> :pessoa AND p.passaporte = :passaporte ", params);
				if(existePassaporte){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.passaporte.ja.cadastrado"));				
				}				
			}		
		}
	}	

	/**
	 * Computes the next person code as the highest existing PESSOA plus one. For example, a
	 * highest code of 1041 gives 1042, and an empty table gives 1 because MAX returns null. The
	 * SQL Server hints UPDLOCK and HOLDLOCK keep the lock until the surrounding transaction ends,
	 * so another transaction running the same query waits instead of reading the same maximum.
	 */
	private Long getCodigoPessoa() {	
		
		String consulta = " SELECT MAX(PESSOA) FROM LY_PESSOA WITH (UPDLOCK, HOLDLOCK) ";
		
		// The cast goes to Number because the driver may return any numeric type for MAX.
		Number codigoPessoa = (Number) this.getRepositorio().buscaPrimeiroCampoSql( consulta );
		
		return codigoPessoa != null ? codigoPessoa.longValue()+1 : 1;		
	}
	

	/**
	 * Loads a person by primary key. A null key is rejected with a required-field message before
	 * any query runs.
	 */
	@Override
	public Ly_pessoa obterLyPessoa( Long codPessoa ) {		
		DataMap pessoaMap = null;
		if(codPessoa == null)
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"));		

		//Consulta a pessoa por código
		Ly_pessoa pessoa = (Ly_pessoa) this.getRepositorio().buscarPorId(codPessoa, Ly_pessoa.class);				

		return pessoa;
	}

	/**
	 * Finds a person by CPF after removing every non-digit. For example, "123.456.789-09" is
	 * searched as "12345678909", which matches the form validarOperacao stores. The parameter is
	 * cast to VARCHAR(20) to compare as text with the CPF column.
	 */
	@Override
	public Ly_pessoa obterLyPessoaComCPF( String cpfPessoa ) {
		
		DataMap pessoaMap = null;
		if(cpfPessoa == null)
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("CPF da Pessoa"));
		
		//Consulta a pessoa por cpf
		String sql = "SELECT * FROM LY_PESSOA WHERE CPF = CAST( :cpfPessoa AS VARCHAR(20) )";	
		DataMap params = new DataMap();
		params.put("cpfPessoa", Formatador.devolveApenasNumeroString(cpfPessoa));
		
		// Maps the single matching row onto Ly_pessoa.
		return (Ly_pessoa) this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_pessoa.class);
		
	}

	/**
	 * Reports whether any person has exactly this e-mail. An empty e-mail is rejected first.
	 */
	@Override
	public Boolean existePessoaComEmail(String email) {
		Validacoes.validarCampoObrigatorio( email, "E-mail Candidato" );
	        
		String sql = "SELECT 1 FROM LY_PESSOA  WHERE E_MAIL = :email"; 
		DataMap param = new DataMap();
	        	
		param.put("email",email);
		Boolean retorno = this.getRepositorio().existeRegistroSql( sql, param );
		// A null result from the repository is reported as false, so callers always get a non-null
		// Boolean.
		if( Validacoes.ehNullOuVazio(retorno) )
			retorno = false;
		
		return retorno;
	}

	/**
	 * Changes a person's password after checking the current one. The decrypted stored password is
	 * read using the old entity's code. It must equal senhaAtual exactly and must differ from the
	 * new password. The new value is then written through dbo.Crypt with senha_alterada set to
	 * 'S'.
	 */
	@Override
	public void alterarSenhaPessoa(Ly_pessoa entidadeVelha, Ly_pessoa entidadeNova, String senhaAtual ) 
	{	
		Validacoes.validarCampoObrigatorio(entidadeNova.getPessoa(), "código da pessoa");
		Validacoes.validarCampoObrigatorio(entidadeVelha.getPessoa(), "código da pessoa");
		Validacoes.validarCampoObrigatorio(entidadeNova.getSenha_tac(), "Senha");
		
		// Encontra senha atual do banco de dados
		DataMap param = new DataMap();
		param.put("pessoa", entidadeVelha.getPessoa());
		
		// The comparison is in plain text, so the value is decrypted in the query instead of
		// encrypting senhaAtual.
		String senhaBancoAtual = (String) this.getRepositorio().buscaPrimeiroCampoSql("SELECT dbo.Decrypt(SENHA_TAC) FROM LY_PESSOA WHERE PESSOA = :pessoa",param);				

		// The comparison is case-sensitive. A wrong current password stops the change before
		// anything is written.
		if( !senhaBancoAtual.equals(senhaAtual) ){
			throw new LyceumException( "Senha atual informada é incorreta" );
		}
		if( senhaBancoAtual.equals(entidadeNova.getSenha_tac()) ){
			throw new LyceumException("Nova senha inválida. A nova senha deve ser diferente da senha atual.");
		}
		
		String sqlAtualizaSenhaPessoa = " UPDATE    LY_PESSOA  "
										 +" SET       SENHA_TAC = dbo.Crypt(:senhaNaoCriptografada), senha_alterada = 'S' "
										 +" WHERE     PESSOA = :codPessoa ";
		
			Map<String, Object> pars = new HashMap<String, Object>();
			pars.put( "senhaNaoCriptografada", entidadeNova.getSenha_tac() );
			pars.put( "codPessoa", entidadeNova.getPessoa() );
		 
			// The update targets the new entity's code. The native SQL runs directly and does not
			// go through the DAO insert/update hooks above.
			this.getRepositorio().executaSQL( sqlAtualizaSenhaPessoa, pars );
	}



}
