package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.EP;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.A_apru_ly_docente;
import techne.lyceum.nucleo.ep.td.DocenteTD;
import techne.lyceum.util.Validacoes;

/**
 * Other components that look this bean up by name depend on this exact string, so renaming it
 * breaks those lookups even though the class still compiles.
 */
@Service("servicoDocente")
public class ServicoDocenteImpl implements ServicoDocente {

	/**
	 * This repository is the only route to the database here; it is handed to the stored procedure
	 * call and is not used otherwise.
	 */
	private Repositorio repositorio;

	/*
	 * Copies the teacher record's fields into the stored-procedure parameters, runs
	 * the procedure, copies the results back, and raises an error when the procedure
	 * reports one.
	 */
	@EP(substitui = true)
	private DocenteTD epPreAlteracaoDocente(DocenteTD docenteTD) {
		// A null argument is replaced by a fresh record, so the procedure still runs, with every
		// parameter left unset. In that case only the returned object carries the results, because
		// the caller holds no reference to the record that was filled.
		if (docenteTD == null)
			docenteTD = new DocenteTD();

		// A new parameter object is built on every call. Because the service is a shared Spring
		// bean, a single parameter object held across calls would let concurrent calls overwrite
		// each other's values.
		A_apru_ly_docente.Params paramsPreAlteracaoDocente = new A_apru_ly_docente.Params();
		// The order of these setters does not matter; each one maps one record field to the
		// parameter of the same name. Keep the set of fields identical to the read-back list
		// below.
		paramsPreAlteracaoDocente.setNum_func(docenteTD.getNum_func());
		paramsPreAlteracaoDocente.setFaculdade(docenteTD.getFaculdade());
		paramsPreAlteracaoDocente.setDepto(docenteTD.getDepto());
		paramsPreAlteracaoDocente.setAtivo(docenteTD.getAtivo());
		paramsPreAlteracaoDocente.setNome_compl(docenteTD.getNome_compl());
		paramsPreAlteracaoDocente.setNome_abrev(docenteTD.getNome_abrev());
		paramsPreAlteracaoDocente.setEndereco(docenteTD.getEndereco());
		paramsPreAlteracaoDocente.setEnd_num(docenteTD.getEnd_num());
		paramsPreAlteracaoDocente.setEnd_compl(docenteTD.getEnd_compl());
		paramsPreAlteracaoDocente.setBairro(docenteTD.getBairro());
		paramsPreAlteracaoDocente.setMunicipio(docenteTD.getMunicipio());
		paramsPreAlteracaoDocente.setCep(docenteTD.getCep());
		paramsPreAlteracaoDocente.setFone(docenteTD.getFone());
		paramsPreAlteracaoDocente.setCpf(docenteTD.getCpf());
		paramsPreAlteracaoDocente.setRg_tipo(docenteTD.getRg_tipo());
		paramsPreAlteracaoDocente.setRg_num(docenteTD.getRg_num());
		paramsPreAlteracaoDocente.setRg_dtexp(docenteTD.getRg_dtexp());
		paramsPreAlteracaoDocente.setRg_uf(docenteTD.getRg_uf());
		paramsPreAlteracaoDocente.setRg_emissor(docenteTD.getRg_emissor());
		paramsPreAlteracaoDocente.setEndcom(docenteTD.getEndcom());
		paramsPreAlteracaoDocente.setEndcom_num(docenteTD.getEndcom_num());
		paramsPreAlteracaoDocente.setEndcom_compl(docenteTD.getEndcom_compl());
		paramsPreAlteracaoDocente.setEndcom_bairro(docenteTD.getEndcom_bairro());
		paramsPreAlteracaoDocente.setEndcom_municipio(docenteTD.getEndcom_municipio());
		paramsPreAlteracaoDocente.setEndcom_cep(docenteTD.getEndcom_cep());
		paramsPreAlteracaoDocente.setFone_com(docenteTD.getFone_com());
		paramsPreAlteracaoDocente.setPerc_dedic_mens(docenteTD.getPerc_dedic_mens());
		paramsPreAlteracaoDocente.setE_mail(docenteTD.getE_mail());
		paramsPreAlteracaoDocente.setMailbox(docenteTD.getMailbox());
		paramsPreAlteracaoDocente.setTitulacao(docenteTD.getTitulacao());
		paramsPreAlteracaoDocente.setAtuacao_profis(docenteTD.getAtuacao_profis());
		paramsPreAlteracaoDocente.setObs(docenteTD.getObs());
		paramsPreAlteracaoDocente.setCprof_num(docenteTD.getCprof_num());
		paramsPreAlteracaoDocente.setCprof_serie(docenteTD.getCprof_serie());
		paramsPreAlteracaoDocente.setCprof_dataexp(docenteTD.getCprof_dataexp());
		paramsPreAlteracaoDocente.setCprof_uf(docenteTD.getCprof_uf());
		paramsPreAlteracaoDocente.setHab_tac(docenteTD.getHab_tac());
		paramsPreAlteracaoDocente.setSenha_dol(docenteTD.getSenha_dol());
		paramsPreAlteracaoDocente.setCelular(docenteTD.getCelular());
		paramsPreAlteracaoDocente.setFax_res(docenteTD.getFax_res());
		paramsPreAlteracaoDocente.setFax_com(docenteTD.getFax_com());
		paramsPreAlteracaoDocente.setNome_empresa(docenteTD.getNome_empresa());
		paramsPreAlteracaoDocente.setE_mail_com(docenteTD.getE_mail_com());
		paramsPreAlteracaoDocente.setBanco(docenteTD.getBanco());
		paramsPreAlteracaoDocente.setAgencia(docenteTD.getAgencia());
		paramsPreAlteracaoDocente.setConta_banco(docenteTD.getConta_banco());
		paramsPreAlteracaoDocente.setTipo_pessoa(docenteTD.getTipo_pessoa());
		paramsPreAlteracaoDocente.setRazao_social(docenteTD.getRazao_social());
		paramsPreAlteracaoDocente.setEndemp(docenteTD.getEndemp());
		paramsPreAlteracaoDocente.setEndemp_num(docenteTD.getEndemp_num());
		paramsPreAlteracaoDocente.setEndemp_compl(docenteTD.getEndemp_compl());
		paramsPreAlteracaoDocente.setEndemp_bairro(docenteTD.getEndemp_bairro());
		paramsPreAlteracaoDocente.setEndemp_municipio(docenteTD.getEndemp_municipio());
		paramsPreAlteracaoDocente.setEndemp_cep(docenteTD.getEndemp_cep());
		paramsPreAlteracaoDocente.setFone_emp(docenteTD.getFone_emp());
		paramsPreAlteracaoDocente.setFax_emp(docenteTD.getFax_emp());
		paramsPreAlteracaoDocente.setE_mail_emp(docenteTD.getE_mail_emp());
		paramsPreAlteracaoDocente.setCgc_emp(docenteTD.getCgc_emp());
		paramsPreAlteracaoDocente.setDt_habilit_dol(docenteTD.getDt_habilit_dol());
		paramsPreAlteracaoDocente.setCategoria(docenteTD.getCategoria());
		paramsPreAlteracaoDocente.setRe(docenteTD.getRe());
		paramsPreAlteracaoDocente.setDt_admissao(docenteTD.getDt_admissao());
		paramsPreAlteracaoDocente.setDt_nasc(docenteTD.getDt_nasc());
		paramsPreAlteracaoDocente.setSexo(docenteTD.getSexo());
		paramsPreAlteracaoDocente.setEst_civil(docenteTD.getEst_civil());
		paramsPreAlteracaoDocente.setDt_ult_titulo(docenteTD.getDt_ult_titulo());
		paramsPreAlteracaoDocente.setFechar_turma_internet(docenteTD.getFechar_turma_internet());
		paramsPreAlteracaoDocente.setPais_res(docenteTD.getPais_res());
		paramsPreAlteracaoDocente.setObs_tel_res(docenteTD.getObs_tel_res());
		paramsPreAlteracaoDocente.setObs_tel_com(docenteTD.getObs_tel_com());
		paramsPreAlteracaoDocente.setUrl_particular(docenteTD.getUrl_particular());
		paramsPreAlteracaoDocente.setUrl_profissional(docenteTD.getUrl_profissional());
		paramsPreAlteracaoDocente.setPispasep(docenteTD.getPispasep());
		paramsPreAlteracaoDocente.setEndcom_pais(docenteTD.getEndcom_pais());
		paramsPreAlteracaoDocente.setPessoa(docenteTD.getPessoa());
		paramsPreAlteracaoDocente.setContrato_trabalho(docenteTD.getContrato_trabalho());
		paramsPreAlteracaoDocente.setRegime_trabalho(docenteTD.getRegime_trabalho());
		paramsPreAlteracaoDocente.setOutra_faculdade(docenteTD.getOutra_faculdade());
		paramsPreAlteracaoDocente.setPrimeiro_nome(docenteTD.getPrimeiro_nome());
		paramsPreAlteracaoDocente.setNome_meio(docenteTD.getNome_meio());
		paramsPreAlteracaoDocente.setSobrenome(docenteTD.getSobrenome());
		paramsPreAlteracaoDocente.setCod_lattes(docenteTD.getCod_lattes());
		paramsPreAlteracaoDocente.setWinusuario(docenteTD.getWinusuario());
		paramsPreAlteracaoDocente.setDt_demissao(docenteTD.getDt_demissao());

		// The procedure runs through the shared repository, and its outputs are written into the
		// same parameter object that carried the inputs.
		A_apru_ly_docente.execute(repositorio, paramsPreAlteracaoDocente);

		// The error is only read from the parameters and is never set on them before the call. Any
		// error value the record carried in is therefore replaced by the procedure's own result.
		docenteTD.setErro(paramsPreAlteracaoDocente.getErro());
		// Every field sent in is read back here, and whatever the parameter holds after the call
		// replaces the record's value, including null. This list must stay in step with the one
		// above. A field added to only one list is either never sent or never returned.
		docenteTD.setNum_func(paramsPreAlteracaoDocente.getNum_func());
		docenteTD.setFaculdade(paramsPreAlteracaoDocente.getFaculdade());
		docenteTD.setDepto(paramsPreAlteracaoDocente.getDepto());
		docenteTD.setAtivo(paramsPreAlteracaoDocente.getAtivo());
		docenteTD.setNome_compl(paramsPreAlteracaoDocente.getNome_compl());
		docenteTD.setNome_abrev(paramsPreAlteracaoDocente.getNome_abrev());
		docenteTD.setEndereco(paramsPreAlteracaoDocente.getEndereco());
		docenteTD.setEnd_num(paramsPreAlteracaoDocente.getEnd_num());
		docenteTD.setEnd_compl(paramsPreAlteracaoDocente.getEnd_compl());
		docenteTD.setBairro(paramsPreAlteracaoDocente.getBairro());
		docenteTD.setMunicipio(paramsPreAlteracaoDocente.getMunicipio());
		docenteTD.setCep(paramsPreAlteracaoDocente.getCep());
		docenteTD.setFone(paramsPreAlteracaoDocente.getFone());
		docenteTD.setCpf(paramsPreAlteracaoDocente.getCpf());
		docenteTD.setRg_tipo(paramsPreAlteracaoDocente.getRg_tipo());
		docenteTD.setRg_num(paramsPreAlteracaoDocente.getRg_num());
		docenteTD.setRg_dtexp(paramsPreAlteracaoDocente.getRg_dtexp());
		docenteTD.setRg_uf(paramsPreAlteracaoDocente.getRg_uf());
		docenteTD.setRg_emissor(paramsPreAlteracaoDocente.getRg_emissor());
		docenteTD.setEndcom(paramsPreAlteracaoDocente.getEndcom());
		docenteTD.setEndcom_num(paramsPreAlteracaoDocente.getEndcom_num());
		docenteTD.setEndcom_compl(paramsPreAlteracaoDocente.getEndcom_compl());
		docenteTD.setEndcom_bairro(paramsPreAlteracaoDocente.getEndcom_bairro());
		docenteTD.setEndcom_municipio(paramsPreAlteracaoDocente.getEndcom_municipio());
		docenteTD.setEndcom_cep(paramsPreAlteracaoDocente.getEndcom_cep());
		docenteTD.setFone_com(paramsPreAlteracaoDocente.getFone_com());
		docenteTD.setPerc_dedic_mens(paramsPreAlteracaoDocente.getPerc_dedic_mens());
		docenteTD.setE_mail(paramsPreAlteracaoDocente.getE_mail());
		docenteTD.setMailbox(paramsPreAlteracaoDocente.getMailbox());
		docenteTD.setTitulacao(paramsPreAlteracaoDocente.getTitulacao());
		docenteTD.setAtuacao_profis(paramsPreAlteracaoDocente.getAtuacao_profis());
		docenteTD.setObs(paramsPreAlteracaoDocente.getObs());
		docenteTD.setCprof_num(paramsPreAlteracaoDocente.getCprof_num());
		docenteTD.setCprof_serie(paramsPreAlteracaoDocente.getCprof_serie());
		docenteTD.setCprof_dataexp(paramsPreAlteracaoDocente.getCprof_dataexp());
		docenteTD.setCprof_uf(paramsPreAlteracaoDocente.getCprof_uf());
		docenteTD.setHab_tac(paramsPreAlteracaoDocente.getHab_tac());
		docenteTD.setSenha_dol(paramsPreAlteracaoDocente.getSenha_dol());
		docenteTD.setCelular(paramsPreAlteracaoDocente.getCelular());
		docenteTD.setFax_res(paramsPreAlteracaoDocente.getFax_res());
		docenteTD.setFax_com(paramsPreAlteracaoDocente.getFax_com());
		docenteTD.setNome_empresa(paramsPreAlteracaoDocente.getNome_empresa());
		docenteTD.setE_mail_com(paramsPreAlteracaoDocente.getE_mail_com());
		docenteTD.setBanco(paramsPreAlteracaoDocente.getBanco());
		docenteTD.setAgencia(paramsPreAlteracaoDocente.getAgencia());
		docenteTD.setConta_banco(paramsPreAlteracaoDocente.getConta_banco());
		docenteTD.setTipo_pessoa(paramsPreAlteracaoDocente.getTipo_pessoa());
		docenteTD.setRazao_social(paramsPreAlteracaoDocente.getRazao_social());
		docenteTD.setEndemp(paramsPreAlteracaoDocente.getEndemp());
		docenteTD.setEndemp_num(paramsPreAlteracaoDocente.getEndemp_num());
		docenteTD.setEndemp_compl(paramsPreAlteracaoDocente.getEndemp_compl());
		docenteTD.setEndemp_bairro(paramsPreAlteracaoDocente.getEndemp_bairro());
		docenteTD.setEndemp_municipio(paramsPreAlteracaoDocente.getEndemp_municipio());
		docenteTD.setEndemp_cep(paramsPreAlteracaoDocente.getEndemp_cep());
		docenteTD.setFone_emp(paramsPreAlteracaoDocente.getFone_emp());
		docenteTD.setFax_emp(paramsPreAlteracaoDocente.getFax_emp());
		docenteTD.setE_mail_emp(paramsPreAlteracaoDocente.getE_mail_emp());
		docenteTD.setCgc_emp(paramsPreAlteracaoDocente.getCgc_emp());
		docenteTD.setDt_habilit_dol(paramsPreAlteracaoDocente.getDt_habilit_dol());
		docenteTD.setCategoria(paramsPreAlteracaoDocente.getCategoria());
		docenteTD.setRe(paramsPreAlteracaoDocente.getRe());
		docenteTD.setDt_admissao(paramsPreAlteracaoDocente.getDt_admissao());
		docenteTD.setDt_nasc(paramsPreAlteracaoDocente.getDt_nasc());
		docenteTD.setSexo(paramsPreAlteracaoDocente.getSexo());
		docenteTD.setEst_civil(paramsPreAlteracaoDocente.getEst_civil());
		docenteTD.setDt_ult_titulo(paramsPreAlteracaoDocente.getDt_ult_titulo());
		docenteTD.setFechar_turma_internet(paramsPreAlteracaoDocente.getFechar_turma_internet());
		docenteTD.setPais_res(paramsPreAlteracaoDocente.getPais_res());
		docenteTD.setObs_tel_res(paramsPreAlteracaoDocente.getObs_tel_res());
		docenteTD.setObs_tel_com(paramsPreAlteracaoDocente.getObs_tel_com());
		docenteTD.setUrl_particular(paramsPreAlteracaoDocente.getUrl_particular());
		docenteTD.setUrl_profissional(paramsPreAlteracaoDocente.getUrl_profissional());
		docenteTD.setPispasep(paramsPreAlteracaoDocente.getPispasep());
		docenteTD.setEndcom_pais(paramsPreAlteracaoDocente.getEndcom_pais());
		docenteTD.setPessoa(paramsPreAlteracaoDocente.getPessoa());
		docenteTD.setContrato_trabalho(paramsPreAlteracaoDocente.getContrato_trabalho());
		docenteTD.setRegime_trabalho(paramsPreAlteracaoDocente.getRegime_trabalho());
		docenteTD.setOutra_faculdade(paramsPreAlteracaoDocente.getOutra_faculdade());
		docenteTD.setPrimeiro_nome(paramsPreAlteracaoDocente.getPrimeiro_nome());
		docenteTD.setNome_meio(paramsPreAlteracaoDocente.getNome_meio());
		docenteTD.setSobrenome(paramsPreAlteracaoDocente.getSobrenome());
		docenteTD.setCod_lattes(paramsPreAlteracaoDocente.getCod_lattes());
		docenteTD.setWinusuario(paramsPreAlteracaoDocente.getWinusuario());
		docenteTD.setDt_demissao(paramsPreAlteracaoDocente.getDt_demissao());

		// The error is checked only after every field has been copied back, so when the exception
		// is thrown the record passed in already holds the procedure's output values, not the ones
		// the caller sent. A value that the check treats as null or empty lets the record through.
		// Any other value becomes the exception message unchanged.
		if (!Validacoes.ehNullOuVazio(docenteTD.getErro()))
			throw new LyceumException(docenteTD.getErro());

		// When the argument is not null, this is the same instance the caller passed in, now
		// updated in place. Callers may use either the argument or the return value.
		return docenteTD;
	}

}
