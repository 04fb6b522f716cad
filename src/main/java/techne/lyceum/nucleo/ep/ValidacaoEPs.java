/*
 * Spring service with three entry points that each fill a stored-procedure Params object, run it
 * through the shared Repositorio, and read the results back out of that same Params object.
 * validaObrigatoriedadeDadosCadastrais sets no inputs and turns the procedure's flags into
 * booleans. validaCpfResponsavelLegal sends a person code and a CPF, ignores a LyceumException,
 * and returns the values the params hold afterwards. chamaProcedurePosUpdatePessoa copies every
 * field of a new and an old Pessoa into paired parameters, runs the procedure once and returns its
 * erro output. The only state is the repository reference, set once by the constructor and used by
 * every call.
 */
package techne.lyceum.nucleo.ep;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.EP;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.A_apou_ly_pessoa;
import techne.lyceum.data.storedprocedures.S_valida_obrig_dadoscad;
import techne.lyceum.data.storedprocedures.Valida_cpf_resp_legal;
import techne.lyceum.nucleo.ep.td.ObrigatoriosTD;
import techne.lyceum.nucleo.ep.td.ValidaCPFResponsavelLegalTD;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.util.Formatador;

/**
 * Registered under the explicit bean name validacaoEPs, so lookups by that name find this bean
 * whatever the class is called.
 */
@Service("validacaoEPs")
public class ValidacaoEPs {
	
	/**
	 * Set only by the constructor and passed to each procedure's execute, so all three methods
	 * share one repository instance; nothing here reassigns it.
	 */
	Repositorio repositorio;

	/**
	 * Spring injects the Repositorio through this constructor; there is no setter, so the field is
	 * fixed once the bean is built.
	 */
	@Autowired
	public ValidacaoEPs(Repositorio rep) {
		this.repositorio = rep;
	}
	
	/**
	 * Runs the procedure with an empty Params: no input is set, so the result depends only on the
	 * output fields the procedure fills. The getters are read after execute, so they reflect what
	 * the call left in par. Each flag is true only when its value equals "S" in any case. "N",
	 * null or any other text gives false, because equalsIgnoreCase is called on the literal and so
	 * never throws on null. For example, p_valida_rg "s" gives rgObrigatorio true, and
	 * p_valida_email null gives emailObrigatorio false.
	 */
	@EP(substitui=true)
	public ObrigatoriosTD validaObrigatoriedadeDadosCadastrais() {
		S_valida_obrig_dadoscad.Params par = new S_valida_obrig_dadoscad.Params();
		// Must run before the TD is built, since the six flags below are read from par after this
		// call.
		S_valida_obrig_dadoscad.execute(repositorio, par);
		ObrigatoriosTD resposta = new ObrigatoriosTD();
		resposta.setSexoObrigatorio("S".equalsIgnoreCase(par.getP_valida_sexo()));
		resposta.setEstadoCivilObrigatorio("S".equalsIgnoreCase(par.getP_valida_est_civil()));
		resposta.setRgObrigatorio("S".equalsIgnoreCase(par.getP_valida_rg()));
		resposta.setCertidaoObrigatoria("S".equalsIgnoreCase(par.getP_valida_cert()));
		resposta.setDataNascimentoObrigatoria("S".equalsIgnoreCase(par.getP_valida_dt_nasc()));
		resposta.setEmailObrigatorio("S".equalsIgnoreCase(par.getP_valida_email()));
		return resposta;
	}
	
	/**
	 * Sends the person code and CPF, then builds the TD from the same params object after the
	 * call. The TD therefore carries whatever the procedure left in p_resp_cpf, p_pessoa and
	 * p_retorno, which may differ from the arguments if the procedure writes those fields. Callers
	 * must judge the outcome from retorno rather than from an exception.
	 */
	@EP(substitui = true)
	public ValidaCPFResponsavelLegalTD validaCpfResponsavelLegal(Long codPessoa, String cpfResponsavel) {
		Valida_cpf_resp_legal.Params params = new Valida_cpf_resp_legal.Params();
		// A null code stays null instead of failing while unboxing into the BigDecimal
		// constructor. For example, 42L becomes BigDecimal 42.
		params.setP_pessoa(codPessoa == null ? null : new BigDecimal(codPessoa));
		params.setP_resp_cpf(cpfResponsavel);
		// Only LyceumException is caught, so the method still returns a TD when the procedure
		// reports that error; any other runtime exception still reaches the caller.
		try {
			Valida_cpf_resp_legal.execute(this.repositorio, params);
		} catch (LyceumException e) {
			// a exception da procedure é ignorada; o resultado é lido dos params
		}
		ValidaCPFResponsavelLegalTD td = new ValidaCPFResponsavelLegalTD();
		td.setCpfResponsavel(params.getP_resp_cpf());
		// Converted back with longValue, which drops any fractional part; a null code stays null.
		// For example, BigDecimal 42 becomes 42L.
		td.setPessoa(params.getP_pessoa() == null ? null : params.getP_pessoa().longValue());
		// The procedure's return value is copied unchanged; this method does not interpret it.
		td.setRetorno(params.getP_retorno());
		return td;		
	}
	
  /**
   * Copies the new version of the person, then the old version into the Old-prefixed params, and
   * runs the procedure once with both. Both arguments must be non-null, and each must have a
   * non-null sexo and estadoCivil, because those are dereferenced without a check. Nested groups
   * such as addresses, phones, documents and the responsavel are optional: when one is null, its
   * params are left unset. When a group exists, every one of its subfields is copied even if null.
   * The procedure's erro output is returned.
   */
  @EP(substitui=true)
  public String chamaProcedurePosUpdatePessoa(Pessoa newPessoa, Pessoa oldPessoa) {
	  A_apou_ly_pessoa.Params params = new A_apou_ly_pessoa.Params();
	  // The code is converted to BigDecimal only when present; otherwise the pessoa param is left
	  // unset.
	  if (newPessoa.getCodPessoa() != null){
          params.setPessoa(new BigDecimal(newPessoa.getCodPessoa()));
  	  }

	  // hab_tac is taken from the motivo de desabilitação's habTac, so it stays unset when there
	  // is no motivo.
	  if (newPessoa.getMotivoDesabilitacao() != null){
          params.setHab_tac(newPessoa.getMotivoDesabilitacao().getHabTac());
       }

        params.setNome_compl(newPessoa.getNomeCompleto());
        params.setNome_abrev(newPessoa.getNomeAbreviado());
        params.setDt_nasc(newPessoa.getDataNascimento());
        params.setMunicipio_nasc(newPessoa.getCodMunicipioNascimento());
        params.setPais_nasc(newPessoa.getPaisNascimento());
        params.setNacionalidade(newPessoa.getNacionalidade());
        params.setNome_pai(newPessoa.getNomePai());
        params.setNome_mae(newPessoa.getNomeMae());

        // Unlike the guarded groups, there is no null check here: a null sexo or estadoCivil
        // throws NullPointerException before the procedure runs.
        params.setSexo(newPessoa.getSexo().toString());
        params.setEst_civil(newPessoa.getEstadoCivil().toString());
        // This flag and the other flag fields below go through Formatador.toSN before reaching the
        // procedure, not the raw value.
        params.setEnd_correto(Formatador.toSN(newPessoa.getEnderecoCorreto()));
        // All seven residential-address params are set together or not at all, depending only on
        // whether the address object exists.
        if(newPessoa.getEnderecoResidencial() != null){
            params.setEndereco(newPessoa.getEnderecoResidencial().getLogradouro());
            params.setEnd_num(newPessoa.getEnderecoResidencial().getNumero());
            params.setEnd_compl(newPessoa.getEnderecoResidencial().getComplemento());
            params.setBairro(newPessoa.getEnderecoResidencial().getBairro());
            params.setEnd_municipio(newPessoa.getEnderecoResidencial().getCodMunicipio());
            params.setCep(newPessoa.getEnderecoResidencial().getCep());
            params.setEnd_pais(newPessoa.getEnderecoResidencial().getPais());
        }
        // The phone contributes its full number plus its note; the note goes to obs_tel_res.
        if(newPessoa.getTelefoneResidencial() != null) {
            params.setFone(newPessoa.getTelefoneResidencial().getNumeroCompleto());
            params.setObs_tel_res(newPessoa.getTelefoneResidencial().getObservacao());
        }
        params.setProfissao(newPessoa.getProfissao());
        params.setNome_empresa(newPessoa.getNomeEmpresa());
        params.setCargo(newPessoa.getCargo());

        if(newPessoa.getEnderecoComercial() != null) {
            params.setEndcom(newPessoa.getEnderecoComercial().getLogradouro());
            params.setEndcom_num(newPessoa.getEnderecoComercial().getNumero());
            params.setEndcom_compl(newPessoa.getEnderecoComercial().getComplemento());
            params.setEndcom_bairro(newPessoa.getEnderecoComercial().getBairro());
            params.setEndcom_municipio(newPessoa.getEnderecoComercial().getCodMunicipio());
            params.setEndcom_cep(newPessoa.getEnderecoComercial().getCep());
            params.setEndcom_pais(newPessoa.getEnderecoComercial().getPais());
        }
        if(newPessoa.getTelefoneComercial() != null) {
            params.setFone_com(newPessoa.getTelefoneComercial().getNumeroCompleto());
            params.setObs_tel_com(newPessoa.getTelefoneComercial().getObservacao());
        }
        // Only the full number of the fax is sent, with no note param.
        if(newPessoa.getFax() != null) params.setFax(newPessoa.getFax().getNumeroCompleto());

        if(newPessoa.getRg() != null) {
            params.setRg_num(newPessoa.getRg().getNumero());
            params.setRg_tipo(newPessoa.getRg().getTipo());
            params.setRg_emissor(newPessoa.getRg().getEmissor());
            params.setRg_uf(newPessoa.getRg().getUf());
            params.setRg_dtexp(newPessoa.getRg().getDataExpedicao());
        }
        params.setCpf(newPessoa.getCpf());
        if(newPessoa.getAlistamentoMilitar() != null) {
            params.setAlist_num(newPessoa.getAlistamentoMilitar().getNumero());
            params.setAlist_serie(newPessoa.getAlistamentoMilitar().getSerie());
            params.setAlist_rm(newPessoa.getAlistamentoMilitar().getRm());
            params.setAlist_csm(newPessoa.getAlistamentoMilitar().getCsm());
            params.setAlist_dtexp(newPessoa.getAlistamentoMilitar().getDataExpedicao());
        }
        if(newPessoa.getCertificadoReservista() != null) {
            params.setCr_num(newPessoa.getCertificadoReservista().getNumero());
            params.setCr_cat(newPessoa.getCertificadoReservista().getCategoria());
            params.setCr_serie(newPessoa.getCertificadoReservista().getSerie());
            params.setCr_rm(newPessoa.getCertificadoReservista().getRm());
            params.setCr_csm(newPessoa.getCertificadoReservista().getCsm());
            params.setCr_dtexp(newPessoa.getCertificadoReservista().getExpedicao());
        }
        if(newPessoa.getTituloEleitoral() != null) {
            params.setTeleitor_num(newPessoa.getTituloEleitoral().getNumero());
            params.setTeleitor_zona(newPessoa.getTituloEleitoral().getZona());
            params.setTeleitor_secao(newPessoa.getTituloEleitoral().getSecao());
            params.setTeleitor_dtexp(newPessoa.getTituloEleitoral().getExpedicao());
            // The electoral title's municipio is itself optional, so the title and its municipio
            // must both be present for teleitor_mun to be set.
            if(newPessoa.getTituloEleitoral().getMunicipio() != null)
                params.setTeleitor_mun(newPessoa.getTituloEleitoral().getMunicipio().getMunicipio());
        }
        if(newPessoa.getCarteiraProfissional() != null) {
            params.setCprof_num(newPessoa.getCarteiraProfissional().getNumero());
            params.setCprof_serie(newPessoa.getCarteiraProfissional().getSerie());
            params.setCprof_uf(newPessoa.getCarteiraProfissional().getUf());
            params.setCprof_dtexp(newPessoa.getCarteiraProfissional().getDataExpedicao());
        }

        // The external email maps to e_mail and the internal one to mailbox; the same split is
        // repeated for the old values.
        params.setE_mail(newPessoa.getEmailExterno());

        params.setMailbox(newPessoa.getEmailInterno());

        // The module-online disabling date maps to hab_tac_data, the date companion of the hab_tac
        // value set earlier.
        params.setHab_tac_data(newPessoa.getDataDesabilitacaoModuloOnline());
        params.setObs(newPessoa.getObservacao());

        params.setDt_falecimento(newPessoa.getDataFalecimento());

        // All responsavel params depend on the responsavel existing; its address, phone, RG and
        // fax are further optional levels inside it.
        if(newPessoa.getResponsavel() != null) {
          params.setResp_nome_compl(newPessoa.getResponsavel().getNomeCompleto());
          params.setResp_municipio_nasc(newPessoa.getResponsavel().getCodMunicipioNascimento());
          params.setResp_nacionalidade(newPessoa.getResponsavel().getNacionalidade());
          // String.valueOf is used here rather than toString, so if getSexo returns a null
          // reference the param receives the text "null" instead of an exception being thrown.
          params.setResp_sexo(String.valueOf(newPessoa.getResponsavel().getSexo()));
          params.setResp_est_civil(newPessoa.getResponsavel().getEstadoCivil());
          if (newPessoa.getResponsavel().getEndereco() != null) {
            params.setResp_endereco(newPessoa.getResponsavel().getEndereco().getLogradouro());
            params.setResp_end_num(newPessoa.getResponsavel().getEndereco().getNumero());
            params.setResp_end_compl(newPessoa.getResponsavel().getEndereco().getComplemento());
            params.setResp_bairro(newPessoa.getResponsavel().getEndereco().getBairro());
            params.setResp_end_municipio(newPessoa.getResponsavel().getEndereco().getCodMunicipio());
            params.setResp_cep(newPessoa.getResponsavel().getEndereco().getCep());
            params.setResp_end_pais(newPessoa.getResponsavel().getEndereco().getPais());
          }
          params.setResp_est_civil(newPessoa.getResponsavel().getEstadoCivil());
          if (newPessoa.getResponsavel().getFoneResidencial() != null) {
            params.setResp_fone(newPessoa.getResponsavel().getFoneResidencial().getNumeroCompleto());
          }
          if (newPessoa.getResponsavel().getRg() != null) {
            params.setResp_rg_num(newPessoa.getResponsavel().getRg().getNumero());
            params.setResp_rg_tipo(newPessoa.getResponsavel().getRg().getTipo());
            params.setResp_rg_emissor(newPessoa.getResponsavel().getRg().getEmissor());
            params.setResp_rg_uf(newPessoa.getResponsavel().getRg().getUf());
          }
          params.setResp_cpf(newPessoa.getResponsavel().getCpf());
          if (newPessoa.getResponsavel().getFax() != null) {
            // The responsavel's fax number goes to fax_res, not to a resp_-prefixed param.
            params.setFax_res(newPessoa.getResponsavel().getFax().getNumeroCompleto());
          }
          params.setResp_senha(newPessoa.getResponsavel().getSenha());
        }

      if (newPessoa.getCelular() != null) {
        params.setCelular(newPessoa.getCelular().getNumeroCompleto());
      }
      params.setE_mail_com(newPessoa.getEmailComercial());
      // The responsavel email is sent in e_mail_interno, while the person's own internal email
      // went to mailbox above.
      params.setE_mail_interno(newPessoa.getEmailResponsavel());
      params.setNome_conjuge(newPessoa.getNomeConjuge());
      params.setDivida_biblio(Formatador.toSN(newPessoa.getDividaBiblioteca()));
      params.setNecessidade_especial(newPessoa.getNecessidadeEspecial());
      // num_func is set only when both the docente and its numFunc are present; otherwise the
      // param stays unset.
      if (newPessoa.getDocente() != null && newPessoa.getDocente().getNumFunc() != null)  params.setNum_func(new BigDecimal(newPessoa.getDocente().getNumFunc()));
      params.setRenda_mensal(newPessoa.getRendaMensal());
      params.setCor_raca(newPessoa.getCorRaca());
      params.setArea_prof(newPessoa.getAreaProfissional());
      params.setEspecializacao(newPessoa.getEspecializacao());
      if (newPessoa.getCertidaoNascimento() != null) {
        params.setCert_nasc_num(newPessoa.getCertidaoNascimento().getNumero());
        params.setCert_nasc_folha(newPessoa.getCertidaoNascimento().getFolha());
        params.setCert_nasc_livro(newPessoa.getCertidaoNascimento().getLivro());
        params.setCert_nasc_emissao(newPessoa.getCertidaoNascimento().getEmissao());
        params.setCert_nasc_cartorio_uf(newPessoa.getCertidaoNascimento().getCartorioUf());
        params.setCert_nasc_cartorio_exped(newPessoa.getCertidaoNascimento().getCartorioExpedidor());
      }
      if (newPessoa.getTelefoneRecados() != null) {
        params.setFone_recados(newPessoa.getTelefoneRecados().getNumeroCompleto());
      }
      params.setAutoriza_envio_mail(Formatador.toSN(newPessoa.getAutorizaEnvioEmail()));
      params.setConselho_regional(newPessoa.getConselhoRegional());
      params.setPermiteacescadsemsenha(Formatador.toSN(newPessoa.getPermiteAcessoSemSenha()));
      params.setPassaporte(newPessoa.getPassaporte());
      params.setPermite_usar_imagem(Formatador.toSN(newPessoa.getPermiteUsarImagem()));
      params.setFormacao_pai(newPessoa.getFormacaoPai());
      params.setFormacao_mae(newPessoa.getFormacaoMae());
      params.setDepto_com(newPessoa.getDeptoCom());
      params.setWinusuario(newPessoa.getUsuarioWindows());
      // Renda familiar is converted to BigDecimal only when present, so a null value leaves the
      // param unset instead of throwing.
      if (newPessoa.getRendaFamiliar() != null) params.setRenda_familiar(new BigDecimal(newPessoa.getRendaFamiliar()));
      params.setId_censo(newPessoa.getCodCenso());
      // The person's codigoUnico is sent as nr_regua.
      params.setNr_regua(newPessoa.getCodigoUnico());
      params.setSenha_alterada(Formatador.toSN(newPessoa.getSenhaAlterada()));

      //backup de todos os dados
      if (oldPessoa.getCodPessoa() != null){
          // From here each field of the new-value block is repeated for oldPessoa into the
          // matching Old-prefixed param, with the same guards. Any mapping change above must be
          // repeated in this half so that each old param keeps pairing with its new counterpart.
          params.setOldpessoa(new BigDecimal(oldPessoa.getCodPessoa()));
      }

      if (oldPessoa.getMotivoDesabilitacao() != null){
          params.setOldhab_tac(oldPessoa.getMotivoDesabilitacao().getHabTac());
      }

        params.setOldnome_compl(oldPessoa.getNomeCompleto());
        params.setOldnome_abrev(oldPessoa.getNomeAbreviado());
        params.setOlddt_nasc(oldPessoa.getDataNascimento());
        params.setOldmunicipio_nasc(oldPessoa.getCodMunicipioNascimento());
        params.setOldpais_nasc(oldPessoa.getPaisNascimento());
        params.setOldnacionalidade(oldPessoa.getNacionalidade());
        params.setOldnome_pai(oldPessoa.getNomePai());
        params.setOldnome_mae(oldPessoa.getNomeMae());

        // The same unchecked dereference applies to the old person: a null sexo or estadoCivil
        // throws before execute.
        params.setOldsexo(oldPessoa.getSexo().toString());
        params.setOldest_civil(oldPessoa.getEstadoCivil().toString());
        params.setOldend_correto(Formatador.toSN(oldPessoa.getEnderecoCorreto()));
        if(oldPessoa.getEnderecoResidencial() != null){
            params.setOldendereco(oldPessoa.getEnderecoResidencial().getLogradouro());
            params.setOldend_num(oldPessoa.getEnderecoResidencial().getNumero());
            params.setOldend_compl(oldPessoa.getEnderecoResidencial().getComplemento());
            params.setOldbairro(oldPessoa.getEnderecoResidencial().getBairro());
            params.setOldend_municipio(oldPessoa.getEnderecoResidencial().getCodMunicipio());
            params.setOldcep(oldPessoa.getEnderecoResidencial().getCep());
            params.setOldend_pais(oldPessoa.getEnderecoResidencial().getPais());
        }
        if(oldPessoa.getTelefoneResidencial() != null) {
            params.setOldfone(oldPessoa.getTelefoneResidencial().getNumeroCompleto());
            params.setOldobs_tel_res(oldPessoa.getTelefoneResidencial().getObservacao());
        }
        params.setOldprofissao(oldPessoa.getProfissao());
        params.setOldnome_empresa(oldPessoa.getNomeEmpresa());
        params.setOldcargo(oldPessoa.getCargo());

        if(oldPessoa.getEnderecoComercial() != null) {
            params.setOldendcom(oldPessoa.getEnderecoComercial().getLogradouro());
            params.setOldendcom_num(oldPessoa.getEnderecoComercial().getNumero());
            params.setOldendcom_compl(oldPessoa.getEnderecoComercial().getComplemento());
            params.setOldendcom_bairro(oldPessoa.getEnderecoComercial().getBairro());
            params.setOldendcom_municipio(oldPessoa.getEnderecoComercial().getCodMunicipio());
            params.setOldendcom_cep(oldPessoa.getEnderecoComercial().getCep());
            params.setOldendcom_pais(oldPessoa.getEnderecoComercial().getPais());
        }
        if(oldPessoa.getTelefoneComercial() != null) {
            params.setOldfone_com(oldPessoa.getTelefoneComercial().getNumeroCompleto());
            params.setOldobs_tel_com(oldPessoa.getTelefoneComercial().getObservacao());
        }
        if(oldPessoa.getFax() != null)  {
            params.setOldfax(oldPessoa.getFax().getNumeroCompleto());
        }

        if(oldPessoa.getRg() != null) {
            params.setOldrg_num(oldPessoa.getRg().getNumero());
            params.setOldrg_tipo(oldPessoa.getRg().getTipo());
            params.setOldrg_emissor(oldPessoa.getRg().getEmissor());
            params.setOldrg_uf(oldPessoa.getRg().getUf());
            params.setOldrg_dtexp(oldPessoa.getRg().getDataExpedicao());
        }
        params.setOldcpf(oldPessoa.getCpf());
        if(oldPessoa.getAlistamentoMilitar() != null) {
            params.setOldalist_num(oldPessoa.getAlistamentoMilitar().getNumero());
            params.setOldalist_serie(oldPessoa.getAlistamentoMilitar().getSerie());
            params.setOldalist_rm(oldPessoa.getAlistamentoMilitar().getRm());
            params.setOldalist_csm(oldPessoa.getAlistamentoMilitar().getCsm());
            params.setOldalist_dtexp(oldPessoa.getAlistamentoMilitar().getDataExpedicao());
        }
        if(oldPessoa.getCertificadoReservista() != null) {
            params.setOldcr_num(oldPessoa.getCertificadoReservista().getNumero());
            params.setOldcr_cat(oldPessoa.getCertificadoReservista().getCategoria());
            params.setOldcr_serie(oldPessoa.getCertificadoReservista().getSerie());
            params.setOldcr_rm(oldPessoa.getCertificadoReservista().getRm());
            params.setOldcr_csm(oldPessoa.getCertificadoReservista().getCsm());
            params.setOldcr_dtexp(oldPessoa.getCertificadoReservista().getExpedicao());
        }
        if(oldPessoa.getTituloEleitoral() != null) {
            params.setOldteleitor_num(oldPessoa.getTituloEleitoral().getNumero());
            params.setOldteleitor_zona(oldPessoa.getTituloEleitoral().getZona());
            params.setOldteleitor_secao(oldPessoa.getTituloEleitoral().getSecao());
            params.setOldteleitor_dtexp(oldPessoa.getTituloEleitoral().getExpedicao());
            if(oldPessoa.getTituloEleitoral().getMunicipio() != null)
                params.setOldteleitor_mun(oldPessoa.getTituloEleitoral().getMunicipio().getMunicipio());
        }
        if(oldPessoa.getCarteiraProfissional() != null) {
            params.setOldcprof_num(oldPessoa.getCarteiraProfissional().getNumero());
            params.setOldcprof_serie(oldPessoa.getCarteiraProfissional().getSerie());
            params.setOldcprof_uf(oldPessoa.getCarteiraProfissional().getUf());
            params.setOldcprof_dtexp(oldPessoa.getCarteiraProfissional().getDataExpedicao());
        }

        params.setOlde_mail(oldPessoa.getEmailExterno());

        params.setOldmailbox(oldPessoa.getEmailInterno());

        params.setOldhab_tac_data(oldPessoa.getDataDesabilitacaoModuloOnline());
        params.setOldobs(oldPessoa.getObservacao());

        params.setOlddt_falecimento(oldPessoa.getDataFalecimento());

        if(oldPessoa.getResponsavel() != null) {
          params.setOldresp_nome_compl(oldPessoa.getResponsavel().getNomeCompleto());
          params.setOldresp_municipio_nasc(oldPessoa.getResponsavel().getCodMunicipioNascimento());
          params.setOldresp_nacionalidade(oldPessoa.getResponsavel().getNacionalidade());
          // As in the new-value block, String.valueOf is used here, so an old responsavel sexo
          // held as a null reference is sent as the text "null".
          params.setOldresp_sexo(String.valueOf(oldPessoa.getResponsavel().getSexo()));
          params.setOldresp_est_civil(oldPessoa.getResponsavel().getEstadoCivil());
          if (oldPessoa.getResponsavel().getEndereco() != null) {
            params.setOldresp_endereco(oldPessoa.getResponsavel().getEndereco().getLogradouro());
            params.setOldresp_end_num(oldPessoa.getResponsavel().getEndereco().getNumero());
            params.setOldresp_end_compl(oldPessoa.getResponsavel().getEndereco().getComplemento());
            params.setOldresp_bairro(oldPessoa.getResponsavel().getEndereco().getBairro());
            params.setOldresp_end_municipio(oldPessoa.getResponsavel().getEndereco().getCodMunicipio());
            params.setOldresp_cep(oldPessoa.getResponsavel().getEndereco().getCep());
            params.setOldresp_end_pais(oldPessoa.getResponsavel().getEndereco().getPais());
          }
          params.setOldresp_est_civil(oldPessoa.getResponsavel().getEstadoCivil());
          if (oldPessoa.getResponsavel().getFoneResidencial() != null) {
            params.setOldresp_fone(oldPessoa.getResponsavel().getFoneResidencial().getNumeroCompleto());
          }
          if (oldPessoa.getResponsavel().getRg() != null) {
            params.setOldresp_rg_num(oldPessoa.getResponsavel().getRg().getNumero());
            params.setOldresp_rg_tipo(oldPessoa.getResponsavel().getRg().getTipo());
            params.setOldresp_rg_emissor(oldPessoa.getResponsavel().getRg().getEmissor());
            params.setOldresp_rg_uf(oldPessoa.getResponsavel().getRg().getUf());
          }
          params.setOldresp_cpf(oldPessoa.getResponsavel().getCpf());
          if (oldPessoa.getResponsavel().getFax() != null) {
            params.setOldfax_res(oldPessoa.getResponsavel().getFax().getNumeroCompleto());
          }
          params.setOldresp_senha(oldPessoa.getResponsavel().getSenha());
        }

      if (oldPessoa.getCelular() != null) {
        params.setOldcelular(oldPessoa.getCelular().getNumeroCompleto());
      }
      params.setOlde_mail_com(oldPessoa.getEmailComercial());
      params.setOlde_mail_interno(oldPessoa.getEmailResponsavel());
      params.setOldnome_conjuge(oldPessoa.getNomeConjuge());
      params.setOlddivida_biblio(Formatador.toSN(oldPessoa.getDividaBiblioteca()));
      params.setOldnecessidade_especial(oldPessoa.getNecessidadeEspecial());
      // The old num_func follows the same rule as the new one: both docente and numFunc must be
      // non-null.
      if (oldPessoa.getDocente() != null && oldPessoa.getDocente().getNumFunc() != null)  params.setOldnum_func(new BigDecimal(oldPessoa.getDocente().getNumFunc()));
      params.setOldrenda_mensal(oldPessoa.getRendaMensal());
      params.setOldcor_raca(oldPessoa.getCorRaca());
      params.setOldarea_prof(oldPessoa.getAreaProfissional());
      params.setOldespecializacao(oldPessoa.getEspecializacao());
      if (oldPessoa.getCertidaoNascimento() != null) {
        params.setOldcert_nasc_num(oldPessoa.getCertidaoNascimento().getNumero());
        params.setOldcert_nasc_folha(oldPessoa.getCertidaoNascimento().getFolha());
        params.setOldcert_nasc_livro(oldPessoa.getCertidaoNascimento().getLivro());
        params.setOldcert_nasc_emissao(oldPessoa.getCertidaoNascimento().getEmissao());
        params.setOldcert_nasc_cartorio_uf(oldPessoa.getCertidaoNascimento().getCartorioUf());
        params.setOldcert_nasc_cartorio_exped(oldPessoa.getCertidaoNascimento().getCartorioExpedidor());
      }
      if (oldPessoa.getTelefoneRecados() != null) {
        params.setOldfone_recados(oldPessoa.getTelefoneRecados().getNumeroCompleto());
      }
      params.setOldautoriza_envio_mail(Formatador.toSN(oldPessoa.getAutorizaEnvioEmail()));
      params.setOldconselho_regional(oldPessoa.getConselhoRegional());
      params.setOldpermiteacescadsemsenha(Formatador.toSN(oldPessoa.getPermiteAcessoSemSenha()));
      params.setOldpassaporte(oldPessoa.getPassaporte());
      params.setOldpermite_usar_imagem(Formatador.toSN(oldPessoa.getPermiteUsarImagem()));
      params.setOldformacao_pai(oldPessoa.getFormacaoPai());
      params.setOldformacao_mae(oldPessoa.getFormacaoMae());
      params.setOlddepto_com(oldPessoa.getDeptoCom());
      params.setOldwinusuario(oldPessoa.getUsuarioWindows());
      // The old renda familiar is converted only when non-null, matching the new-value handling.
      if (oldPessoa.getRendaFamiliar() != null) params.setOldrenda_familiar(new BigDecimal(oldPessoa.getRendaFamiliar()));
      params.setOldid_censo(oldPessoa.getCodCenso());
      params.setOldnr_regua(oldPessoa.getCodigoUnico());
      params.setOldsenha_alterada(Formatador.toSN(oldPessoa.getSenhaAlterada()));
	  // A single call runs after both halves are filled, so every new and old param is in place
	  // before execution. Unlike validaCpfResponsavelLegal, exceptions from execute are not caught
	  // here and propagate to the caller.
	  A_apou_ly_pessoa.execute(this.repositorio, params);
	  // Returns the procedure's erro output unchanged; this method does not check it or throw on
	  // it, so the caller decides what a non-empty value means.
	  return params.getErro();
	}	
}
