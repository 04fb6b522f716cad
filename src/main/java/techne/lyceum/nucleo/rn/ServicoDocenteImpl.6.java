package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

import techne.EP;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_apri_ly_docente;
import techne.lyceum.data.storedprocedures.S_valida_obrig_dadosdoc;
import techne.lyceum.nucleo.ep.td.DocenteTD;
import techne.lyceum.nucleo.ep.td.ValidaDadosObrigatoriosDocenteTD;
import techne.lyceum.nucleo.modelo.Avaliado;
import techne.lyceum.nucleo.modelo.AvaliadoId;
import techne.lyceum.util.Validacoes;

/**
 * Spring registers this service under the bean name "servicoDocente"; every query and stored
 * procedure below goes through the repositorio field.
 */
@Service("servicoDocente")
public class ServicoDocenteImpl implements ServicoDocente {

  private Repositorio repositorio;

  /**
   * Deletes the records tied to a docente code. The Avaliado row is removed last and only after
   * its answers, so nothing that references it is left behind. A null code fails fast with
   * LyceumException before any delete runs.
   */
  private void removeDependenciasDocente(Long numFunc) {
    if (numFunc == null) {
      throw new LyceumException(MensagemLyceum.getParametroObrigatorio("C\u00f3digo do Docente"),
          "numFunc");
    }
    // The same code is bound in two forms: as a Long for fields that hold it as a number, and as
    // its decimal text for fields that hold it as a string (for example 123L and "123"). Each
    // query must keep the map that matches its field's type, or the bound value changes type.
    Map<String, Object> paramNumFunc = new HashMap<String, Object>();    
    paramNumFunc.put("numFunc", numFunc);
    Map<String, Object> paramNumFuncString = new HashMap<String, Object>();
    paramNumFuncString.put("numFunc", numFunc.toString());
    // The first three deletes run whether or not an Avaliado exists, so unit links, connection
    // logs and evaluator entries are always cleared.
    repositorio.executeJPQL("DELETE DocenteUnidade d WHERE d.id.numFunc = :numFunc ", paramNumFunc);
    repositorio.executeJPQL("DELETE LogConexoesDol l WHERE l.numFunc = :numFunc ", paramNumFuncString);
    // Only evaluator rows of the DOCENTE object type are removed; other object types that share
    // the same code are kept.
    repositorio.executeJPQL("DELETE Avaliador a WHERE a.id.codigo = :numFunc AND a.id.tipoObjeto = 'DOCENTE' ", paramNumFuncString);
    // Remove os dados na tabela Avaliado.
    Avaliado avaliado = (Avaliado) repositorio.buscarPorId(new AvaliadoId("Docente", numFunc.toString()), Avaliado.class);
    // If no Avaliado is found, the cleanup of answers, concepts and applied questions is skipped
    // entirely, not just the final remove.
    if(avaliado != null){
      // Busca todas as respostas do docente
      List<DataMap> respostasMap =  repositorio.buscarJPQLMap("SELECT r.resposta as resposta, r.aplicQuestionario.id.aplicacao as aplicacao, r.resposta as resposta, r.questao.id.questao as questao, r.questao.id.questionario as questionario, r.questao.id.tipoQuestionario as tipoQuestionario FROM Resposta r WHERE r.codigo = :numFunc AND r.tipoObjeto = 'DOCENTE' " , paramNumFunc);
      // Se a consulta retornou resultados, remove os dados dependentes
      if(respostasMap != null && !respostasMap.isEmpty()){
         // There is one ConceitoResposta delete per answer, matched on the answer's full key. The
         // concepts must go before the Resposta delete below, because that delete removes the rows
         // this loop reads its keys from.
         for (DataMap respostaMap : respostasMap) {
           // A new map is built on each pass so that no key from a previous answer carries over
           // into the next delete.
           Map<String, Object> params = new HashMap<String, Object>();
           params.put("numFunc", numFunc);
           // Each selected column is cast to String, so a non-string value in any of them throws
           // ClassCastException partway through the loop, after earlier deletes have already run.
           params.put("questao", (String)respostaMap.get("questao"));
           params.put("tipoQuestionario", (String)respostaMap.get("tipoQuestionario"));
           params.put("questionario", (String)respostaMap.get("questionario"));
           params.put("aplicacao", (String)respostaMap.get("aplicacao"));
           params.put("resposta", (String)respostaMap.get("resposta"));
           // Remove o conceito para essas perguntas
           repositorio.executeJPQL("DELETE FROM ConceitoResposta c WHERE c.questao = :questao AND c.tipoObjeto = 'DOCENTE' AND c.codigo = :numFunc AND c.tipoQuestionario = :tipoQuestionario AND c.questionario = :questionario AND c.aplicacao = :aplicacao AND c.resposta_1 = :resposta ", params);
         }
         // Remove as respostas do docente
         repositorio.executeJPQL("DELETE FROM Resposta r WHERE r.tipoObjeto = 'DOCENTE' AND r.codigo = :numFunc ", paramNumFuncString);
         // Remove as questoes aplicadas ao docente
         repositorio.executeJPQL("DELETE FROM QuestaoAplicada q WHERE q.tipoObjeto = 'DOCENTE' AND q.codigo = :numFunc ", paramNumFuncString);
      }
      // Removed only after its dependent answers and applied questions are gone; it is still
      // removed when it had no answers at all.
      repositorio.remover(avaliado);
    }
  }

  /**
   * Runs the S_valida_obrig_dadosdoc procedure, which reports whether CPF and admission date are
   * mandatory. A null argument is replaced with an empty TD, so the caller always gets a non-null
   * result.
   */
  @EP(substitui = true)
  private ValidaDadosObrigatoriosDocenteTD epValidaCpf(
      ValidaDadosObrigatoriosDocenteTD validaDadosObrigatoriosDocenteTD) {
    if (validaDadosObrigatoriosDocenteTD == null) {
      validaDadosObrigatoriosDocenteTD = new ValidaDadosObrigatoriosDocenteTD();
    }
    S_valida_obrig_dadosdoc.Params paramsValidaObrigDadosDoc = new S_valida_obrig_dadosdoc.Params();
    // Both flags are sent in and then read back after execution, so the procedure's values replace
    // whatever the caller passed.
    paramsValidaObrigDadosDoc.setP_valida_cpf(validaDadosObrigatoriosDocenteTD.getValida_cpf());
    paramsValidaObrigDadosDoc.setP_valida_dt_admissao(validaDadosObrigatoriosDocenteTD
        .getValida_dt_admissao());
    S_valida_obrig_dadosdoc.execute(repositorio, paramsValidaObrigDadosDoc);
    validaDadosObrigatoriosDocenteTD.setValida_cpf(paramsValidaObrigDadosDoc.getP_valida_cpf());
    validaDadosObrigatoriosDocenteTD.setValida_dt_admissao(paramsValidaObrigDadosDoc
        .getP_valida_dt_admissao());
    return validaDadosObrigatoriosDocenteTD;
  }

  /**
   * Pre-registers a docente through the A_apri_ly_docente procedure. Every TD field is copied into
   * the parameters, the procedure runs, and every parameter is copied back, together with erro.
   * The two copy blocks must list the same fields: a field present only in the first is sent but
   * never returned, and one present only in the second is returned without ever being sent. A null
   * argument is replaced with an empty TD.
   */
  @EP(substitui = true)
  private DocenteTD epPreCadastroDocente(DocenteTD docenteTD) {
    if (docenteTD == null) {
      docenteTD = new DocenteTD();
    }
    A_apri_ly_docente.Params paramsPreCadastroDocente = new A_apri_ly_docente.Params();
    // num_func is sent in and also read back, so the procedure may assign or change the code the
    // caller sees.
    paramsPreCadastroDocente.setNum_func(docenteTD.getNum_func());
    paramsPreCadastroDocente.setFaculdade(docenteTD.getFaculdade());
    paramsPreCadastroDocente.setDepto(docenteTD.getDepto());
    paramsPreCadastroDocente.setAtivo(docenteTD.getAtivo());
    paramsPreCadastroDocente.setNome_compl(docenteTD.getNome_compl());
    paramsPreCadastroDocente.setNome_abrev(docenteTD.getNome_abrev());
    paramsPreCadastroDocente.setEndereco(docenteTD.getEndereco());
    paramsPreCadastroDocente.setEnd_num(docenteTD.getEnd_num());
    paramsPreCadastroDocente.setEnd_compl(docenteTD.getEnd_compl());
    paramsPreCadastroDocente.setBairro(docenteTD.getBairro());
    paramsPreCadastroDocente.setMunicipio(docenteTD.getMunicipio());
    paramsPreCadastroDocente.setCep(docenteTD.getCep());
    paramsPreCadastroDocente.setFone(docenteTD.getFone());
    paramsPreCadastroDocente.setCpf(docenteTD.getCpf());
    paramsPreCadastroDocente.setRg_tipo(docenteTD.getRg_tipo());
    paramsPreCadastroDocente.setRg_num(docenteTD.getRg_num());
    paramsPreCadastroDocente.setRg_dtexp(docenteTD.getRg_dtexp());
    paramsPreCadastroDocente.setRg_uf(docenteTD.getRg_uf());
    paramsPreCadastroDocente.setRg_emissor(docenteTD.getRg_emissor());
    paramsPreCadastroDocente.setEndcom(docenteTD.getEndcom());
    paramsPreCadastroDocente.setEndcom_num(docenteTD.getEndcom_num());
    paramsPreCadastroDocente.setEndcom_compl(docenteTD.getEndcom_compl());
    paramsPreCadastroDocente.setEndcom_bairro(docenteTD.getEndcom_bairro());
    paramsPreCadastroDocente.setEndcom_municipio(docenteTD.getEndcom_municipio());
    paramsPreCadastroDocente.setEndcom_cep(docenteTD.getEndcom_cep());
    paramsPreCadastroDocente.setFone_com(docenteTD.getFone_com());
    paramsPreCadastroDocente.setPerc_dedic_mens(docenteTD.getPerc_dedic_mens());
    paramsPreCadastroDocente.setE_mail(docenteTD.getE_mail());
    paramsPreCadastroDocente.setMailbox(docenteTD.getMailbox());
    paramsPreCadastroDocente.setTitulacao(docenteTD.getTitulacao());
    paramsPreCadastroDocente.setAtuacao_profis(docenteTD.getAtuacao_profis());
    paramsPreCadastroDocente.setObs(docenteTD.getObs());
    paramsPreCadastroDocente.setCprof_num(docenteTD.getCprof_num());
    paramsPreCadastroDocente.setCprof_serie(docenteTD.getCprof_serie());
    paramsPreCadastroDocente.setCprof_dataexp(docenteTD.getCprof_dataexp());
    paramsPreCadastroDocente.setCprof_uf(docenteTD.getCprof_uf());
    paramsPreCadastroDocente.setHab_tac(docenteTD.getHab_tac());
    // The DOL password travels in both directions like every other field, so the returned TD holds
    // whatever value the procedure leaves in it.
    paramsPreCadastroDocente.setSenha_dol(docenteTD.getSenha_dol());
    paramsPreCadastroDocente.setCelular(docenteTD.getCelular());
    paramsPreCadastroDocente.setFax_res(docenteTD.getFax_res());
    paramsPreCadastroDocente.setFax_com(docenteTD.getFax_com());
    paramsPreCadastroDocente.setNome_empresa(docenteTD.getNome_empresa());
    paramsPreCadastroDocente.setE_mail_com(docenteTD.getE_mail_com());
    paramsPreCadastroDocente.setBanco(docenteTD.getBanco());
    paramsPreCadastroDocente.setAgencia(docenteTD.getAgencia());
    paramsPreCadastroDocente.setConta_banco(docenteTD.getConta_banco());
    paramsPreCadastroDocente.setTipo_pessoa(docenteTD.getTipo_pessoa());
    paramsPreCadastroDocente.setRazao_social(docenteTD.getRazao_social());
    paramsPreCadastroDocente.setEndemp(docenteTD.getEndemp());
    paramsPreCadastroDocente.setEndemp_num(docenteTD.getEndemp_num());
    paramsPreCadastroDocente.setEndemp_compl(docenteTD.getEndemp_compl());
    paramsPreCadastroDocente.setEndemp_bairro(docenteTD.getEndemp_bairro());
    paramsPreCadastroDocente.setEndemp_municipio(docenteTD.getEndemp_municipio());
    paramsPreCadastroDocente.setEndemp_cep(docenteTD.getEndemp_cep());
    paramsPreCadastroDocente.setFone_emp(docenteTD.getFone_emp());
    paramsPreCadastroDocente.setFax_emp(docenteTD.getFax_emp());
    paramsPreCadastroDocente.setE_mail_emp(docenteTD.getE_mail_emp());
    paramsPreCadastroDocente.setCgc_emp(docenteTD.getCgc_emp());
    paramsPreCadastroDocente.setDt_habilit_dol(docenteTD.getDt_habilit_dol());
    paramsPreCadastroDocente.setCategoria(docenteTD.getCategoria());
    paramsPreCadastroDocente.setRe(docenteTD.getRe());
    paramsPreCadastroDocente.setDt_admissao(docenteTD.getDt_admissao());
    paramsPreCadastroDocente.setDt_nasc(docenteTD.getDt_nasc());
    paramsPreCadastroDocente.setSexo(docenteTD.getSexo());
    paramsPreCadastroDocente.setEst_civil(docenteTD.getEst_civil());
    paramsPreCadastroDocente.setDt_ult_titulo(docenteTD.getDt_ult_titulo());
    paramsPreCadastroDocente.setFechar_turma_internet(docenteTD.getFechar_turma_internet());
    paramsPreCadastroDocente.setPais_res(docenteTD.getPais_res());
    paramsPreCadastroDocente.setObs_tel_res(docenteTD.getObs_tel_res());
    paramsPreCadastroDocente.setObs_tel_com(docenteTD.getObs_tel_com());
    paramsPreCadastroDocente.setUrl_particular(docenteTD.getUrl_particular());
    paramsPreCadastroDocente.setUrl_profissional(docenteTD.getUrl_profissional());
    paramsPreCadastroDocente.setPispasep(docenteTD.getPispasep());
    paramsPreCadastroDocente.setEndcom_pais(docenteTD.getEndcom_pais());
    paramsPreCadastroDocente.setPessoa(docenteTD.getPessoa());
    paramsPreCadastroDocente.setContrato_trabalho(docenteTD.getContrato_trabalho());
    paramsPreCadastroDocente.setRegime_trabalho(docenteTD.getRegime_trabalho());
    paramsPreCadastroDocente.setOutra_faculdade(docenteTD.getOutra_faculdade());
    paramsPreCadastroDocente.setPrimeiro_nome(docenteTD.getPrimeiro_nome());
    paramsPreCadastroDocente.setNome_meio(docenteTD.getNome_meio());
    paramsPreCadastroDocente.setSobrenome(docenteTD.getSobrenome());
    paramsPreCadastroDocente.setCod_lattes(docenteTD.getCod_lattes());
    paramsPreCadastroDocente.setWinusuario(docenteTD.getWinusuario());
    paramsPreCadastroDocente.setDt_demissao(docenteTD.getDt_demissao());
    // Must run after all inputs are set; the parameter object is both input and output.
    A_apri_ly_docente.execute(repositorio, paramsPreCadastroDocente);
    // erro is output only; it is never set on the parameters before execution.
    docenteTD.setErro(paramsPreCadastroDocente.getErro());
    docenteTD.setNum_func(paramsPreCadastroDocente.getNum_func());
    docenteTD.setFaculdade(paramsPreCadastroDocente.getFaculdade());
    docenteTD.setDepto(paramsPreCadastroDocente.getDepto());
    docenteTD.setAtivo(paramsPreCadastroDocente.getAtivo());
    docenteTD.setNome_compl(paramsPreCadastroDocente.getNome_compl());
    docenteTD.setNome_abrev(paramsPreCadastroDocente.getNome_abrev());
    docenteTD.setEndereco(paramsPreCadastroDocente.getEndereco());
    docenteTD.setEnd_num(paramsPreCadastroDocente.getEnd_num());
    docenteTD.setEnd_compl(paramsPreCadastroDocente.getEnd_compl());
    docenteTD.setBairro(paramsPreCadastroDocente.getBairro());
    docenteTD.setMunicipio(paramsPreCadastroDocente.getMunicipio());
    docenteTD.setCep(paramsPreCadastroDocente.getCep());
    docenteTD.setFone(paramsPreCadastroDocente.getFone());
    docenteTD.setCpf(paramsPreCadastroDocente.getCpf());
    docenteTD.setRg_tipo(paramsPreCadastroDocente.getRg_tipo());
    docenteTD.setRg_num(paramsPreCadastroDocente.getRg_num());
    docenteTD.setRg_dtexp(paramsPreCadastroDocente.getRg_dtexp());
    docenteTD.setRg_uf(paramsPreCadastroDocente.getRg_uf());
    docenteTD.setRg_emissor(paramsPreCadastroDocente.getRg_emissor());
    docenteTD.setEndcom(paramsPreCadastroDocente.getEndcom());
    docenteTD.setEndcom_num(paramsPreCadastroDocente.getEndcom_num());
    docenteTD.setEndcom_compl(paramsPreCadastroDocente.getEndcom_compl());
    docenteTD.setEndcom_bairro(paramsPreCadastroDocente.getEndcom_bairro());
    docenteTD.setEndcom_municipio(paramsPreCadastroDocente.getEndcom_municipio());
    docenteTD.setEndcom_cep(paramsPreCadastroDocente.getEndcom_cep());
    docenteTD.setFone_com(paramsPreCadastroDocente.getFone_com());
    docenteTD.setPerc_dedic_mens(paramsPreCadastroDocente.getPerc_dedic_mens());
    docenteTD.setE_mail(paramsPreCadastroDocente.getE_mail());
    docenteTD.setMailbox(paramsPreCadastroDocente.getMailbox());
    docenteTD.setTitulacao(paramsPreCadastroDocente.getTitulacao());
    docenteTD.setAtuacao_profis(paramsPreCadastroDocente.getAtuacao_profis());
    docenteTD.setObs(paramsPreCadastroDocente.getObs());
    docenteTD.setCprof_num(paramsPreCadastroDocente.getCprof_num());
    docenteTD.setCprof_serie(paramsPreCadastroDocente.getCprof_serie());
    docenteTD.setCprof_dataexp(paramsPreCadastroDocente.getCprof_dataexp());
    docenteTD.setCprof_uf(paramsPreCadastroDocente.getCprof_uf());
    docenteTD.setHab_tac(paramsPreCadastroDocente.getHab_tac());
    docenteTD.setSenha_dol(paramsPreCadastroDocente.getSenha_dol());
    docenteTD.setCelular(paramsPreCadastroDocente.getCelular());
    docenteTD.setFax_res(paramsPreCadastroDocente.getFax_res());
    docenteTD.setFax_com(paramsPreCadastroDocente.getFax_com());
    docenteTD.setNome_empresa(paramsPreCadastroDocente.getNome_empresa());
    docenteTD.setE_mail_com(paramsPreCadastroDocente.getE_mail_com());
    docenteTD.setBanco(paramsPreCadastroDocente.getBanco());
    docenteTD.setAgencia(paramsPreCadastroDocente.getAgencia());
    docenteTD.setConta_banco(paramsPreCadastroDocente.getConta_banco());
    docenteTD.setTipo_pessoa(paramsPreCadastroDocente.getTipo_pessoa());
    docenteTD.setRazao_social(paramsPreCadastroDocente.getRazao_social());
    docenteTD.setEndemp(paramsPreCadastroDocente.getEndemp());
    docenteTD.setEndemp_num(paramsPreCadastroDocente.getEndemp_num());
    docenteTD.setEndemp_compl(paramsPreCadastroDocente.getEndemp_compl());
    docenteTD.setEndemp_bairro(paramsPreCadastroDocente.getEndemp_bairro());
    docenteTD.setEndemp_municipio(paramsPreCadastroDocente.getEndemp_municipio());
    docenteTD.setEndemp_cep(paramsPreCadastroDocente.getEndemp_cep());
    docenteTD.setFone_emp(paramsPreCadastroDocente.getFone_emp());
    docenteTD.setFax_emp(paramsPreCadastroDocente.getFax_emp());
    docenteTD.setE_mail_emp(paramsPreCadastroDocente.getE_mail_emp());
    docenteTD.setCgc_emp(paramsPreCadastroDocente.getCgc_emp());
    docenteTD.setDt_habilit_dol(paramsPreCadastroDocente.getDt_habilit_dol());
    docenteTD.setCategoria(paramsPreCadastroDocente.getCategoria());
    docenteTD.setRe(paramsPreCadastroDocente.getRe());
    docenteTD.setDt_admissao(paramsPreCadastroDocente.getDt_admissao());
    docenteTD.setDt_nasc(paramsPreCadastroDocente.getDt_nasc());
    docenteTD.setSexo(paramsPreCadastroDocente.getSexo());
    docenteTD.setEst_civil(paramsPreCadastroDocente.getEst_civil());
    docenteTD.setDt_ult_titulo(paramsPreCadastroDocente.getDt_ult_titulo());
    docenteTD.setFechar_turma_internet(paramsPreCadastroDocente.getFechar_turma_internet());
    docenteTD.setPais_res(paramsPreCadastroDocente.getPais_res());
    docenteTD.setObs_tel_res(paramsPreCadastroDocente.getObs_tel_res());
    docenteTD.setObs_tel_com(paramsPreCadastroDocente.getObs_tel_com());
    docenteTD.setUrl_particular(paramsPreCadastroDocente.getUrl_particular());
    docenteTD.setUrl_profissional(paramsPreCadastroDocente.getUrl_profissional());
    docenteTD.setPispasep(paramsPreCadastroDocente.getPispasep());
    docenteTD.setEndcom_pais(paramsPreCadastroDocente.getEndcom_pais());
    docenteTD.setPessoa(paramsPreCadastroDocente.getPessoa());
    docenteTD.setContrato_trabalho(paramsPreCadastroDocente.getContrato_trabalho());
    docenteTD.setRegime_trabalho(paramsPreCadastroDocente.getRegime_trabalho());
    docenteTD.setOutra_faculdade(paramsPreCadastroDocente.getOutra_faculdade());
    docenteTD.setPrimeiro_nome(paramsPreCadastroDocente.getPrimeiro_nome());
    docenteTD.setNome_meio(paramsPreCadastroDocente.getNome_meio());
    docenteTD.setSobrenome(paramsPreCadastroDocente.getSobrenome());
    docenteTD.setCod_lattes(paramsPreCadastroDocente.getCod_lattes());
    docenteTD.setWinusuario(paramsPreCadastroDocente.getWinusuario());
    docenteTD.setDt_demissao(paramsPreCadastroDocente.getDt_demissao());

    // The check runs after the copy-back. When an error is raised, a caller-supplied docenteTD has
    // therefore already been overwritten with the procedure's outputs.
    if (!Validacoes.ehNullOuVazio(docenteTD.getErro())) {
      // The procedure's own error text becomes the exception message, and the TD is not returned
      // in this case.
      throw new LyceumException(docenteTD.getErro());
    }
    return docenteTD;
  }

}
