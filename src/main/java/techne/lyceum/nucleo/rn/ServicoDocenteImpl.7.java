package techne.lyceum.nucleo.rn;
import org.springframework.stereotype.Service;

import techne.EP;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.A_apoi_ly_docente;
import techne.lyceum.nucleo.ep.td.DocenteTD;
import techne.lyceum.util.Validacoes;

/**
 * A Spring service registered under the bean name "servicoDocente", which is the name to use when
 * looking it up or injecting it by name.
 */
@Service("servicoDocente")
public class ServicoDocenteImpl implements ServicoDocente { 
	
    /**
     * This repository is passed to A_apoi_ly_docente.execute on every call. This class never
     * assigns it itself.
     */
    private Repositorio repositorio;

	/**
	 * Post-registration step for a faculty member: copies the teacher's data into
	 * the stored-procedure parameter object, runs the procedure, copies the results
	 * back, and raises an error if the procedure reported one.
	 */
	@SuppressWarnings("unused")
	@EP(substitui=true)
	private DocenteTD epPosCadastroDocente(DocenteTD docenteTD) {
		
		// A null argument is swapped for a fresh DocenteTD so the copy steps below don't throw.
		// The procedure then runs with whatever a new DocenteTD holds, and that new instance is
		// what gets returned.
		if(docenteTD == null) docenteTD = new DocenteTD();
		
		// A new parameter object is built on each call, so nothing carries over between
		// registrations. It lives only for the length of this method.
		A_apoi_ly_docente.Params paramsPosCadastroDocente = new A_apoi_ly_docente.Params();
		// Every DocenteTD field the procedure knows is copied across, including the ones it may
		// only read. Leaving one out sends whatever default a new Params object has for that
		// field, not the caller's value.
		paramsPosCadastroDocente.setNum_func(docenteTD.getNum_func());
		paramsPosCadastroDocente.setFaculdade(docenteTD.getFaculdade());
		paramsPosCadastroDocente.setDepto(docenteTD.getDepto());
		paramsPosCadastroDocente.setAtivo(docenteTD.getAtivo());
		paramsPosCadastroDocente.setNome_compl(docenteTD.getNome_compl());
		paramsPosCadastroDocente.setNome_abrev(docenteTD.getNome_abrev());
		paramsPosCadastroDocente.setEndereco(docenteTD.getEndereco());
		paramsPosCadastroDocente.setEnd_num(docenteTD.getEnd_num());
		paramsPosCadastroDocente.setEnd_compl(docenteTD.getEnd_compl());
		paramsPosCadastroDocente.setBairro(docenteTD.getBairro());
		paramsPosCadastroDocente.setMunicipio(docenteTD.getMunicipio());
		paramsPosCadastroDocente.setCep(docenteTD.getCep());
		paramsPosCadastroDocente.setFone(docenteTD.getFone());
		paramsPosCadastroDocente.setCpf(docenteTD.getCpf());
		paramsPosCadastroDocente.setRg_tipo(docenteTD.getRg_tipo());
		paramsPosCadastroDocente.setRg_num(docenteTD.getRg_num());
		paramsPosCadastroDocente.setRg_dtexp(docenteTD.getRg_dtexp());
		paramsPosCadastroDocente.setRg_uf(docenteTD.getRg_uf());
		paramsPosCadastroDocente.setRg_emissor(docenteTD.getRg_emissor());
		paramsPosCadastroDocente.setEndcom(docenteTD.getEndcom());
		paramsPosCadastroDocente.setEndcom_num(docenteTD.getEndcom_num());
		paramsPosCadastroDocente.setEndcom_compl(docenteTD.getEndcom_compl());
		paramsPosCadastroDocente.setEndcom_bairro(docenteTD.getEndcom_bairro());
		paramsPosCadastroDocente.setEndcom_municipio(docenteTD.getEndcom_municipio());
		paramsPosCadastroDocente.setEndcom_cep(docenteTD.getEndcom_cep());
		paramsPosCadastroDocente.setFone_com(docenteTD.getFone_com());
		paramsPosCadastroDocente.setPerc_dedic_mens(docenteTD.getPerc_dedic_mens());
		paramsPosCadastroDocente.setE_mail(docenteTD.getE_mail());
		paramsPosCadastroDocente.setMailbox(docenteTD.getMailbox());
		paramsPosCadastroDocente.setTitulacao(docenteTD.getTitulacao());
		paramsPosCadastroDocente.setAtuacao_profis(docenteTD.getAtuacao_profis());
		paramsPosCadastroDocente.setObs(docenteTD.getObs());
		paramsPosCadastroDocente.setCprof_num(docenteTD.getCprof_num());
		paramsPosCadastroDocente.setCprof_serie(docenteTD.getCprof_serie());
		paramsPosCadastroDocente.setCprof_dataexp(docenteTD.getCprof_dataexp());
		paramsPosCadastroDocente.setCprof_uf(docenteTD.getCprof_uf());
		paramsPosCadastroDocente.setHab_tac(docenteTD.getHab_tac());
		paramsPosCadastroDocente.setSenha_dol(docenteTD.getSenha_dol());
		paramsPosCadastroDocente.setCelular(docenteTD.getCelular());
		paramsPosCadastroDocente.setFax_res(docenteTD.getFax_res());
		paramsPosCadastroDocente.setFax_com(docenteTD.getFax_com());
		paramsPosCadastroDocente.setNome_empresa(docenteTD.getNome_empresa());
		paramsPosCadastroDocente.setE_mail_com(docenteTD.getE_mail_com());
		paramsPosCadastroDocente.setBanco(docenteTD.getBanco());
		paramsPosCadastroDocente.setAgencia(docenteTD.getAgencia());
		paramsPosCadastroDocente.setConta_banco(docenteTD.getConta_banco());
		paramsPosCadastroDocente.setTipo_pessoa(docenteTD.getTipo_pessoa());
		paramsPosCadastroDocente.setRazao_social(docenteTD.getRazao_social());
		paramsPosCadastroDocente.setEndemp(docenteTD.getEndemp());
		paramsPosCadastroDocente.setEndemp_num(docenteTD.getEndemp_num());
		paramsPosCadastroDocente.setEndemp_compl(docenteTD.getEndemp_compl());
		paramsPosCadastroDocente.setEndemp_bairro(docenteTD.getEndemp_bairro());
		paramsPosCadastroDocente.setEndemp_municipio(docenteTD.getEndemp_municipio());
		paramsPosCadastroDocente.setEndemp_cep(docenteTD.getEndemp_cep());
		paramsPosCadastroDocente.setFone_emp(docenteTD.getFone_emp());
		paramsPosCadastroDocente.setFax_emp(docenteTD.getFax_emp());
		paramsPosCadastroDocente.setE_mail_emp(docenteTD.getE_mail_emp());
		paramsPosCadastroDocente.setCgc_emp(docenteTD.getCgc_emp());
		paramsPosCadastroDocente.setDt_habilit_dol(docenteTD.getDt_habilit_dol());
		paramsPosCadastroDocente.setCategoria(docenteTD.getCategoria());
		paramsPosCadastroDocente.setRe(docenteTD.getRe());
		paramsPosCadastroDocente.setDt_admissao(docenteTD.getDt_admissao());
		paramsPosCadastroDocente.setDt_nasc(docenteTD.getDt_nasc());
		paramsPosCadastroDocente.setSexo(docenteTD.getSexo());
		paramsPosCadastroDocente.setEst_civil(docenteTD.getEst_civil());
		paramsPosCadastroDocente.setDt_ult_titulo(docenteTD.getDt_ult_titulo());
		paramsPosCadastroDocente.setFechar_turma_internet(docenteTD.getFechar_turma_internet());
		paramsPosCadastroDocente.setPais_res(docenteTD.getPais_res());
		paramsPosCadastroDocente.setObs_tel_res(docenteTD.getObs_tel_res());
		paramsPosCadastroDocente.setObs_tel_com(docenteTD.getObs_tel_com());
		paramsPosCadastroDocente.setUrl_particular(docenteTD.getUrl_particular());
		paramsPosCadastroDocente.setUrl_profissional(docenteTD.getUrl_profissional());
		paramsPosCadastroDocente.setPispasep(docenteTD.getPispasep());
		paramsPosCadastroDocente.setEndcom_pais(docenteTD.getEndcom_pais());
		paramsPosCadastroDocente.setPessoa(docenteTD.getPessoa());
		paramsPosCadastroDocente.setContrato_trabalho(docenteTD.getContrato_trabalho());
		paramsPosCadastroDocente.setRegime_trabalho(docenteTD.getRegime_trabalho());
		paramsPosCadastroDocente.setOutra_faculdade(docenteTD.getOutra_faculdade());
		paramsPosCadastroDocente.setPrimeiro_nome(docenteTD.getPrimeiro_nome());
		paramsPosCadastroDocente.setNome_meio(docenteTD.getNome_meio());
		paramsPosCadastroDocente.setSobrenome(docenteTD.getSobrenome());
		paramsPosCadastroDocente.setCod_lattes(docenteTD.getCod_lattes());
		paramsPosCadastroDocente.setWinusuario(docenteTD.getWinusuario());
		paramsPosCadastroDocente.setDt_demissao(docenteTD.getDt_demissao());
		// The procedure must run after every setter above and before any getter below. It treats
		// the parameters as input and output, so reading the results earlier would return the
		// caller's own values.
		A_apoi_ly_docente.execute(repositorio, paramsPosCadastroDocente);
		// The error text is copied back with the other fields. It is the only output this method
		// inspects, and only after all copy-backs are done.
		docenteTD.setErro(paramsPosCadastroDocente.getErro());
		// The copy-back overwrites the caller's object in place, field by field, using the same
		// list as the copy-in above. The procedure's values replace whatever the caller sent,
		// including num_func. A field added to only one of the two lists is either never sent or
		// never returned, so keep both lists in step.
		docenteTD.setNum_func(paramsPosCadastroDocente.getNum_func());
		docenteTD.setFaculdade(paramsPosCadastroDocente.getFaculdade());
		docenteTD.setDepto(paramsPosCadastroDocente.getDepto());
		docenteTD.setAtivo(paramsPosCadastroDocente.getAtivo());
		docenteTD.setNome_compl(paramsPosCadastroDocente.getNome_compl());
		docenteTD.setNome_abrev(paramsPosCadastroDocente.getNome_abrev());
		docenteTD.setEndereco(paramsPosCadastroDocente.getEndereco());
		docenteTD.setEnd_num(paramsPosCadastroDocente.getEnd_num());
		docenteTD.setEnd_compl(paramsPosCadastroDocente.getEnd_compl());
		docenteTD.setBairro(paramsPosCadastroDocente.getBairro());
		docenteTD.setMunicipio(paramsPosCadastroDocente.getMunicipio());
		docenteTD.setCep(paramsPosCadastroDocente.getCep());
		docenteTD.setFone(paramsPosCadastroDocente.getFone());
		docenteTD.setCpf(paramsPosCadastroDocente.getCpf());
		docenteTD.setRg_tipo(paramsPosCadastroDocente.getRg_tipo());
		docenteTD.setRg_num(paramsPosCadastroDocente.getRg_num());
		docenteTD.setRg_dtexp(paramsPosCadastroDocente.getRg_dtexp());
		docenteTD.setRg_uf(paramsPosCadastroDocente.getRg_uf());
		docenteTD.setRg_emissor(paramsPosCadastroDocente.getRg_emissor());
		docenteTD.setEndcom(paramsPosCadastroDocente.getEndcom());
		docenteTD.setEndcom_num(paramsPosCadastroDocente.getEndcom_num());
		docenteTD.setEndcom_compl(paramsPosCadastroDocente.getEndcom_compl());
		docenteTD.setEndcom_bairro(paramsPosCadastroDocente.getEndcom_bairro());
		docenteTD.setEndcom_municipio(paramsPosCadastroDocente.getEndcom_municipio());
		docenteTD.setEndcom_cep(paramsPosCadastroDocente.getEndcom_cep());
		docenteTD.setFone_com(paramsPosCadastroDocente.getFone_com());
		docenteTD.setPerc_dedic_mens(paramsPosCadastroDocente.getPerc_dedic_mens());
		docenteTD.setE_mail(paramsPosCadastroDocente.getE_mail());
		docenteTD.setMailbox(paramsPosCadastroDocente.getMailbox());
		docenteTD.setTitulacao(paramsPosCadastroDocente.getTitulacao());
		docenteTD.setAtuacao_profis(paramsPosCadastroDocente.getAtuacao_profis());
		docenteTD.setObs(paramsPosCadastroDocente.getObs());
		docenteTD.setCprof_num(paramsPosCadastroDocente.getCprof_num());
		docenteTD.setCprof_serie(paramsPosCadastroDocente.getCprof_serie());
		docenteTD.setCprof_dataexp(paramsPosCadastroDocente.getCprof_dataexp());
		docenteTD.setCprof_uf(paramsPosCadastroDocente.getCprof_uf());
		docenteTD.setHab_tac(paramsPosCadastroDocente.getHab_tac());
		docenteTD.setSenha_dol(paramsPosCadastroDocente.getSenha_dol());
		docenteTD.setCelular(paramsPosCadastroDocente.getCelular());
		docenteTD.setFax_res(paramsPosCadastroDocente.getFax_res());
		docenteTD.setFax_com(paramsPosCadastroDocente.getFax_com());
		docenteTD.setNome_empresa(paramsPosCadastroDocente.getNome_empresa());
		docenteTD.setE_mail_com(paramsPosCadastroDocente.getE_mail_com());
		docenteTD.setBanco(paramsPosCadastroDocente.getBanco());
		docenteTD.setAgencia(paramsPosCadastroDocente.getAgencia());
		docenteTD.setConta_banco(paramsPosCadastroDocente.getConta_banco());
		docenteTD.setTipo_pessoa(paramsPosCadastroDocente.getTipo_pessoa());
		docenteTD.setRazao_social(paramsPosCadastroDocente.getRazao_social());
		docenteTD.setEndemp(paramsPosCadastroDocente.getEndemp());
		docenteTD.setEndemp_num(paramsPosCadastroDocente.getEndemp_num());
		docenteTD.setEndemp_compl(paramsPosCadastroDocente.getEndemp_compl());
		docenteTD.setEndemp_bairro(paramsPosCadastroDocente.getEndemp_bairro());
		docenteTD.setEndemp_municipio(paramsPosCadastroDocente.getEndemp_municipio());
		docenteTD.setEndemp_cep(paramsPosCadastroDocente.getEndemp_cep());
		docenteTD.setFone_emp(paramsPosCadastroDocente.getFone_emp());
		docenteTD.setFax_emp(paramsPosCadastroDocente.getFax_emp());
		docenteTD.setE_mail_emp(paramsPosCadastroDocente.getE_mail_emp());
		docenteTD.setCgc_emp(paramsPosCadastroDocente.getCgc_emp());
		docenteTD.setDt_habilit_dol(paramsPosCadastroDocente.getDt_habilit_dol());
		docenteTD.setCategoria(paramsPosCadastroDocente.getCategoria());
		docenteTD.setRe(paramsPosCadastroDocente.getRe());
		docenteTD.setDt_admissao(paramsPosCadastroDocente.getDt_admissao());
		docenteTD.setDt_nasc(paramsPosCadastroDocente.getDt_nasc());
		docenteTD.setSexo(paramsPosCadastroDocente.getSexo());
		docenteTD.setEst_civil(paramsPosCadastroDocente.getEst_civil());
		docenteTD.setDt_ult_titulo(paramsPosCadastroDocente.getDt_ult_titulo());
		docenteTD.setFechar_turma_internet(paramsPosCadastroDocente.getFechar_turma_internet());
		docenteTD.setPais_res(paramsPosCadastroDocente.getPais_res());
		docenteTD.setObs_tel_res(paramsPosCadastroDocente.getObs_tel_res());
		docenteTD.setObs_tel_com(paramsPosCadastroDocente.getObs_tel_com());
		docenteTD.setUrl_particular(paramsPosCadastroDocente.getUrl_particular());
		docenteTD.setUrl_profissional(paramsPosCadastroDocente.getUrl_profissional());
		docenteTD.setPispasep(paramsPosCadastroDocente.getPispasep());
		docenteTD.setEndcom_pais(paramsPosCadastroDocente.getEndcom_pais());
		docenteTD.setPessoa(paramsPosCadastroDocente.getPessoa());
		docenteTD.setContrato_trabalho(paramsPosCadastroDocente.getContrato_trabalho());
		docenteTD.setRegime_trabalho(paramsPosCadastroDocente.getRegime_trabalho());
		docenteTD.setOutra_faculdade(paramsPosCadastroDocente.getOutra_faculdade());
		docenteTD.setPrimeiro_nome(paramsPosCadastroDocente.getPrimeiro_nome());
		docenteTD.setNome_meio(paramsPosCadastroDocente.getNome_meio());
		docenteTD.setSobrenome(paramsPosCadastroDocente.getSobrenome());
		docenteTD.setCod_lattes(paramsPosCadastroDocente.getCod_lattes());
		docenteTD.setWinusuario(paramsPosCadastroDocente.getWinusuario());
		docenteTD.setDt_demissao(paramsPosCadastroDocente.getDt_demissao());
		// The check runs only after every field has been copied back, so a caller that catches the
		// LyceumException still sees the procedure's output values in its own DocenteTD. A blank
		// or null error text counts as success.
		if(!Validacoes.ehNullOuVazio(docenteTD.getErro())) throw new LyceumException(docenteTD.getErro());

		// The caller gets back the same instance it passed in, now holding the procedure's
		// results. For a null argument it gets the instance created above.
		return docenteTD;
	}

}
