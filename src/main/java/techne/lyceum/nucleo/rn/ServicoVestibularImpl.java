/*
 * Deletes a student's vestibular and vestibular-score records, records a candidate's boleto
 * payment, and answers two lookups with native SQL, all through one injected Repositorio. Deletion
 * runs in one transaction. Both record lists are read by JPQL projection, score rows are removed
 * first and vestibular rows second, and each removal checks the key fields and existence, then
 * reloads the entity before removing it. Payment saves the changed candidate and then passes the
 * full before and after field sets to the A_apou_ly_candidato stored procedure; any error text the
 * procedure returns becomes a LyceumException. The repository is the only shared state, and every
 * method uses it.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_apou_ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_candidatoId;
import techne.lyceum.nucleo.tabela.Ly_dados_nota_vest;
import techne.lyceum.nucleo.tabela.Ly_dados_nota_vestId;
import techne.lyceum.nucleo.tabela.Ly_dados_vestibular;
import techne.lyceum.nucleo.tabela.Ly_dados_vestibularId;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.Validacoes;

@Service("servicoVestibular")
public class ServicoVestibularImpl implements ServicoVestibular {

    /**
     * Set once by Spring through the setter below and read by every method. It stays null if the
     * class is built by hand without calling setRepositorio.
     */
    private Repositorio repositorio;    
	
    /**
     * Setter injection. Tests or manual wiring must call this before using any service method.
     */
    @Autowired
    public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	/**
	 * Runs in one transaction. LyceumException is thrown without a throws clause, so it is
	 * unchecked, and by default it rolls back every removal done so far.
	 */
	@Override
    @Transactional
    public void excluirDadosVestibularAluno(String codAluno) {
        // The vestibular rows are read first because they decide whether anything is deleted at
        // all.
        List<Ly_dados_vestibular> dadosVestList = this.obterListaLy_dados_vestibularDoAluno(codAluno);

        // If the student has no vestibular rows, the method returns at once. Score rows are then
        // neither queried nor deleted, even if some exist for that student.
        if (Validacoes.ehNullOuVazio(dadosVestList)) {
            return;
        }

        // Score rows are deleted before vestibular rows, so for each aluno/ano/semestre the scores
        // are gone before the matching vestibular row is removed.
        List<Ly_dados_nota_vest> dadosNotaVestList = this.obterListaLy_dados_nota_vestDoAluno(codAluno);

        for (Ly_dados_nota_vest ly_dados_nota_vest : dadosNotaVestList) {
            // This is a call on this, not through the Spring proxy. With Spring's default
            // proxy-based transactions it joins the outer transaction and does not start its own.
            this.removerLy_dados_nota_vest(ly_dados_nota_vest);
        }

        // The rows here come from the projection query. Each remover rebuilds the key from them
        // and reloads the stored entity, so only the key fields of these objects matter.
        for (Ly_dados_vestibular ly_dados_vestibular : dadosVestList) {
            this.removerLy_dados_vestibular(ly_dados_vestibular);
        }
    }

    /**
     * Removes one vestibular row identified by aluno, ano and semestre. The argument is used only
     * as a source of key values. Its first check throws when a key field is null or empty, and its
     * second throws a not-found LyceumException when no row has that key.
     */
    @Transactional
    public void removerLy_dados_vestibular(Ly_dados_vestibular ly_dados_vestibular) {
		// The composite key is copied field by field from the argument. Other fields on the
		// argument do not affect which row is removed.
		Ly_dados_vestibularId id = new Ly_dados_vestibularId();
		id.setAluno(ly_dados_vestibular.getAluno());
		id.setAno(ly_dados_vestibular.getAno());
		id.setSemestre(ly_dados_vestibular.getSemestre());
		// Field checks run before the existence check, so an empty key is reported as missing
		// fields rather than as a record not found.
		this.validaDadosLy_dados_vestibularId(id);
		this.validaLy_dados_vestibular(id, TipoValidacao.remocao);

		// The parameter is reassigned to the instance returned by buscarPorId, and that instance,
		// not the caller's object, is passed to remover.
		ly_dados_vestibular = (Ly_dados_vestibular) repositorio.buscarPorId(id, Ly_dados_vestibular.class);
		repositorio.remover(ly_dados_vestibular);
	}
	
    /**
     * Removes one score row whose key has four parts: aluno, ano, semestre and provavest. The flow
     * is the same as for vestibular rows: copy the key, check the fields, check existence, reload,
     * remove.
     */
    @Transactional
    public void removerLy_dados_nota_vest(Ly_dados_nota_vest ly_dados_nota_vest) {
		Ly_dados_nota_vestId id = new Ly_dados_nota_vestId();
		id.setAluno(ly_dados_nota_vest.getAluno());
		id.setAno(ly_dados_nota_vest.getAno());
		id.setSemestre(ly_dados_nota_vest.getSemestre());
		// provavest is the fourth key part. It tells apart several score rows that share the same
		// aluno, ano and semestre.
		id.setProvavest(ly_dados_nota_vest.getProvavest());
		this.validaDadosLy_dados_nota_vestId(id);
		// With TipoValidacao.remocao, a key that does not exist stops the removal with the
		// not-found message before buscarPorId runs.
		this.validaLy_dados_nota_vest(id, TipoValidacao.remocao);

		ly_dados_nota_vest = (Ly_dados_nota_vest) repositorio.buscarPorId(id, Ly_dados_nota_vest.class);
		repositorio.remover(ly_dados_nota_vest);
	}	
	
	/**
	 * Returns projected score rows for one student across all years and semesters. The unchecked
	 * warning is suppressed because buscarJPQLDTO's result is returned as a typed list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Ly_dados_nota_vest> obterListaLy_dados_nota_vestDoAluno(String codAluno) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        // Each selected column is aliased with a property name of Ly_dados_nota_vest, and that
        // entity class is the target passed to buscarJPQLDTO. Only these five fields are filled on
        // the returned objects. The named parameter :codAluno must match the map key "codAluno"
        // above.
        StringBuilder queryDadosNotasVest = new StringBuilder(" select  dnv.aluno as aluno, dnv.ano as ano, dnv.semestre as semestre, dnv.provavest as provavest, dnv.nota_padronizada as nota_padronizada from Ly_dados_nota_vest dnv where dnv.aluno =  :codAluno ");
        return repositorio.buscarJPQLDTO(queryDadosNotasVest.toString(), params, Ly_dados_nota_vest.class);
    }
    
	/**
	 * Returns projected vestibular rows for one student across all years and semesters.
	 * excluirDadosVestibularAluno reads the result with ehNullOuVazio, so both null and empty mean
	 * there is nothing to delete.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Ly_dados_vestibular> obterListaLy_dados_vestibularDoAluno(String codAluno) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        // The aliases select twelve columns, named after Ly_dados_vestibular properties. Only
        // aluno, ano and semestre are needed by the removal path, but callers of this public
        // method receive all twelve.
        StringBuilder queryDadosVest = new StringBuilder(" select  dv.aluno as aluno,  dv.ano as ano,  dv.semestre as semestre,  dv.outra_faculdade as outra_faculdade,  dv.curso as curso,  dv.tipo_vestibular as tipo_vestibular,  dv.opcao as opcao,  dv.classificacao as classificacao,  dv.pontos as pontos,  dv.classif_curso as classif_curso,  dv.dtvest as dtvest,  dv.classif_concurso as classif_concurso  from Ly_dados_vestibular dv where dv.aluno = :codAluno ");
        return repositorio.buscarJPQLDTO(queryDadosVest.toString(), params, Ly_dados_vestibular.class);
    }

    /**
     * Checks that the four-part score key is filled in. Each failed check adds a message with its
     * field name instead of throwing at once, so one exception can list every missing field.
     */
    private void validaDadosLy_dados_nota_vestId(Ly_dados_nota_vestId id) {
		LyceumException lyceumException = new LyceumException();
		// A null id adds only this message. Every later check also tests id != null, so there is
		// no NullPointerException and no duplicate message for the inner fields.
		if (id == null)
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Identificador do registro"), "id");
		if (id != null && Validacoes.ehNullOuVazio(id.getAluno()))
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Aluno"), "codigoAluno");
		if (id != null && Validacoes.ehNullOuVazio(id.getAno()))
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Ano"), "ano");
		if (id != null && Validacoes.ehNullOuVazio(id.getSemestre()))
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Semestre"), "semestre");
		if (id != null && Validacoes.ehNullOuVazio(id.getProvavest()))
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Prova"), "provaVest");

		// The collected messages are handed to Validacoes.lancarLyceumException in one call. For
		// example, an id with an empty ano and an empty provavest yields one exception with two
		// messages, tagged "ano" and "provaVest".
		Validacoes.lancarLyceumException(lyceumException);
	}
	
    /**
     * Checks the score key against the stored table according to the operation type. The update
     * and removal branches throw the not-found message when existeId is false. Any other
     * TipoValidacao value passes through the default branch without a check.
     */
    private void validaLy_dados_nota_vest(Ly_dados_nota_vestId id, TipoValidacao tipo) {
		switch (tipo) {
		case insercao:
			if (  !repositorio.existeId( id, Ly_dados_nota_vest.class) )
				throw new LyceumException(
						MensagemLyceum.get("secretaria.vestibular.registro.dados.notas.vestibular.ja.cadastrado"));
			break;
		case atualizacao:
			if ( !repositorio.existeId( id, Ly_dados_nota_vest.class) )
				throw new LyceumException(
						MensagemLyceum.get("secretaria.vestibular.registro.dados.notas.vestibular.nao.encontrado"));
			break;
		// removerLy_dados_nota_vest reaches this branch. It ensures buscarPorId is only called for
		// a key that existsId has just confirmed.
		case remocao:
			if ( !repositorio.existeId( id, Ly_dados_nota_vest.class) )
				throw new LyceumException(
						MensagemLyceum.get("secretaria.vestibular.registro.dados.notas.vestibular.nao.encontrado"));
			break;
		default:
			break;
		}
	}
	
    /**
     * Same accumulate-then-raise check as for the score key, with only the three vestibular key
     * fields. Keep the field tags ("codigoAluno", "ano", "semestre") in step with the score
     * version if callers map messages to screen fields.
     */
    private void validaDadosLy_dados_vestibularId(Ly_dados_vestibularId id) {
		LyceumException lyceumException = new LyceumException();
		if (id == null)
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Identificador do registro"), "id");
		if (id != null && Validacoes.ehNullOuVazio(id.getAluno()))
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Aluno"), "codigoAluno");
		if (id != null && Validacoes.ehNullOuVazio(id.getAno()))
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Ano"), "ano");
		if (id != null && Validacoes.ehNullOuVazio(id.getSemestre()))
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Semestre"), "semestre");
		
		Validacoes.lancarLyceumException(lyceumException);
	}
	
    /**
     * Checks the vestibular key against stored rows by operation. Insertion fails with
     * "ja.cadastrado" when the key already exists. Update and removal fail with "nao.encontrado"
     * when it does not exist. Other types are not checked.
     */
    private void validaLy_dados_vestibular(Ly_dados_vestibularId id, TipoValidacao tipo) {
		switch (tipo) {
		case insercao:
			if (  repositorio.existeId( id, Ly_dados_vestibular.class) )
				throw new LyceumException(
						MensagemLyceum.get("secretaria.vestibular.registro.dados.vestibular.ja.cadastrado"));
			break;
		case atualizacao:
			if ( !repositorio.existeId( id, Ly_dados_vestibular.class) )
				throw new LyceumException(
						MensagemLyceum.get("secretaria.vestibular.registro.dados.vestibular.nao.encontrado"));
			break;
		case remocao:
			if ( !repositorio.existeId( id, Ly_dados_vestibular.class) )
				throw new LyceumException(
						MensagemLyceum.get("secretaria.vestibular.registro.dados.vestibular.nao.encontrado"));
			break;
		default:
			break;
		}
	}

    /**
     * Marks a candidate's boleto as paid and mirrors the change through the stored procedure, all
     * in one transaction. If the procedure reports an error, the LyceumException rolls back the
     * alterar call as well.
     */
    @Transactional
	@Override
    public void baixaPagamentoProcessoSeletivo(String concurso, String candidato, String tipoPagamento, BigDecimal valor) {
        // The candidate key is concurso plus candidato. The same key is loaded twice: one
        // reference is treated as the before state and the other as the after state for alterar
        // and the procedure.
        Ly_candidatoId candidatoId = new Ly_candidatoId(concurso, candidato);
        Ly_candidato candidatoNew = (Ly_candidato) repositorio.buscarPorId(candidatoId, Ly_candidato.class);
        Ly_candidato candidatoOld = (Ly_candidato) repositorio.buscarPorId(candidatoId, Ly_candidato.class);
        
        // The payment date is the server's current time at the call. It is not taken from the
        // caller, so retries record the time of the retry.
        candidatoNew.setBoleto_dt_pagamento(new Date());
        // "S" is the value boletoJaFoiPagoProcessoSeletivo compares against. Changing this literal
        // breaks that check.
        candidatoNew.setBoleto_pago("S");
        candidatoNew.setBoleto_tipo_pagamento(tipoPagamento);
        candidatoNew.setBoleto_valor_pago(valor);
        // The repository receives the old and new references together, before the procedure runs,
        // so the procedure executes after the candidate write inside the same transaction.
        repositorio.alterar(candidatoOld,candidatoNew);
        
		// The procedure takes every candidate column twice: the Old-prefixed setters carry the
		// candidatoOld values, and the unprefixed setters further down carry the candidatoNew
		// values. A new candidate column must be added on both sides.
		A_apou_ly_candidato.Params paramsA_apou_ly_candidato = new A_apou_ly_candidato.Params();
		paramsA_apou_ly_candidato.setOldconcurso(candidatoOld.getConcurso());
		paramsA_apou_ly_candidato.setOldcandidato(candidatoOld.getCandidato());
		paramsA_apou_ly_candidato.setOldlingua(candidatoOld.getLingua());
		paramsA_apou_ly_candidato.setOldarea(candidatoOld.getArea());
		paramsA_apou_ly_candidato.setOldsala(candidatoOld.getSala());
		paramsA_apou_ly_candidato.setOldnome_compl(candidatoOld.getNome_compl());
		// Date fields are converted from java.util.Date to java.sql.Date through getTime, which
		// keeps the milliseconds, and null stays null. For example, a birth date whose getTime is
		// 0 becomes java.sql.Date(0).
		paramsA_apou_ly_candidato.setOlddt_nasc(candidatoOld.getDt_nasc() != null ? new java.sql.Date(candidatoOld.getDt_nasc().getTime()) : null);
		paramsA_apou_ly_candidato.setOldmunicipio_nasc(candidatoOld.getMunicipio_nasc());
		paramsA_apou_ly_candidato.setOldpais_nasc(candidatoOld.getPais_nasc());
		paramsA_apou_ly_candidato.setOldnacionalidade(candidatoOld.getNacionalidade());
		paramsA_apou_ly_candidato.setOldnome_pai(candidatoOld.getNome_pai());
		paramsA_apou_ly_candidato.setOldnome_mae(candidatoOld.getNome_mae());
		paramsA_apou_ly_candidato.setOldsexo(candidatoOld.getSexo());
		paramsA_apou_ly_candidato.setOldestado_civil(candidatoOld.getEstado_civil());
		paramsA_apou_ly_candidato.setOldendereco(candidatoOld.getEndereco());
		paramsA_apou_ly_candidato.setOldend_num(candidatoOld.getEnd_num());
		paramsA_apou_ly_candidato.setOldend_compl(candidatoOld.getEnd_compl());
		paramsA_apou_ly_candidato.setOldbairro(candidatoOld.getBairro());
		paramsA_apou_ly_candidato.setOldmunicipio(candidatoOld.getMunicipio());
		paramsA_apou_ly_candidato.setOldcep(candidatoOld.getCep());
		paramsA_apou_ly_candidato.setOldfone(candidatoOld.getFone());
		paramsA_apou_ly_candidato.setOldrg_num(candidatoOld.getRg_num());
		paramsA_apou_ly_candidato.setOldrg_tipo(candidatoOld.getRg_tipo());
		paramsA_apou_ly_candidato.setOldrg_emissor(candidatoOld.getRg_emissor());
		paramsA_apou_ly_candidato.setOldrg_uf(candidatoOld.getRg_uf());
		paramsA_apou_ly_candidato.setOldrg_dtexp(candidatoOld.getRg_dtexp() != null ? new java.sql.Date(candidatoOld.getRg_dtexp().getTime()) : null);
		// Numeric columns are passed as BigDecimal. Here the value goes through its toString text,
		// so whatever the getter returns, such as 2019, becomes BigDecimal "2019".
		paramsA_apou_ly_candidato.setOldanoconcl_2g(candidatoOld.getAnoconcl_2g() != null ? new BigDecimal(candidatoOld.getAnoconcl_2g().toString()) : null);
		paramsA_apou_ly_candidato.setOldcurso_superior(candidatoOld.getCurso_superior());
		paramsA_apou_ly_candidato.setOldfumante(candidatoOld.getFumante());
		paramsA_apou_ly_candidato.setOldcanhoto(candidatoOld.getCanhoto());
		paramsA_apou_ly_candidato.setOldtreineiro(candidatoOld.getTreineiro());
		paramsA_apou_ly_candidato.setOldmedia_padronizada(candidatoOld.getMedia_padronizada());
		// Through longValue, a classification of 15 becomes BigDecimal 15. longValue and
		// shortValue drop any fractional part before the BigDecimal is built.
		paramsA_apou_ly_candidato.setOldclassificacao(candidatoOld.getClassificacao() != null ? new BigDecimal(candidatoOld.getClassificacao().longValue()) : null);
		paramsA_apou_ly_candidato.setOldclassif_curso(candidatoOld.getClassif_curso() != null ? new BigDecimal(candidatoOld.getClassif_curso().longValue()) : null);
		paramsA_apou_ly_candidato.setOlddesclassificado(candidatoOld.getDesclassificado());
		paramsA_apou_ly_candidato.setOldmotivo_desclassif(candidatoOld.getMotivo_desclassif());
		paramsA_apou_ly_candidato.setOldtotal_pontos(candidatoOld.getTotal_pontos());
		paramsA_apou_ly_candidato.setOlde_mail(candidatoOld.getE_mail());
		paramsA_apou_ly_candidato.setOldregistro_enem(candidatoOld.getRegistro_enem());
		paramsA_apou_ly_candidato.setOldmedia_simples(candidatoOld.getMedia_simples());
		paramsA_apou_ly_candidato.setOldunidade(candidatoOld.getUnidade());
		paramsA_apou_ly_candidato.setOldinscr_internet(candidatoOld.getInscr_internet());
		paramsA_apou_ly_candidato.setOldnota_final(candidatoOld.getNota_final());
		paramsA_apou_ly_candidato.setOldsala_especial(candidatoOld.getSala_especial());
		paramsA_apou_ly_candidato.setOldsit_candidato_vest(candidatoOld.getSit_candidato_vest());
		paramsA_apou_ly_candidato.setOldsenha_web(candidatoOld.getSenha_web());
		paramsA_apou_ly_candidato.setOldboleto_pago(candidatoOld.getBoleto_pago());
		paramsA_apou_ly_candidato.setOldboleto_dt_pagamento(candidatoOld.getBoleto_dt_pagamento() != null ? new java.sql.Date(candidatoOld.getBoleto_dt_pagamento().getTime()) : null);
		paramsA_apou_ly_candidato.setOldboleto_via(candidatoOld.getBoleto_via() != null ? new BigDecimal(candidatoOld.getBoleto_via().shortValue()) : null);
		paramsA_apou_ly_candidato.setOldboleto_nosso_numero(candidatoOld.getBoleto_nosso_numero() != null ? new BigDecimal(candidatoOld.getBoleto_nosso_numero().longValue()) : null);
		paramsA_apou_ly_candidato.setOldboleto_cod_barras(candidatoOld.getBoleto_cod_barras());
		paramsA_apou_ly_candidato.setOldboleto_ipte(candidatoOld.getBoleto_ipte());
		paramsA_apou_ly_candidato.setOldfone_comercial(candidatoOld.getFone_comercial());
		paramsA_apou_ly_candidato.setOldfone_celular(candidatoOld.getFone_celular());
		paramsA_apou_ly_candidato.setOldfone_recado(candidatoOld.getFone_recado());
		paramsA_apou_ly_candidato.setOldddd_fone(candidatoOld.getDdd_fone());
		paramsA_apou_ly_candidato.setOldddd_fone_comercial(candidatoOld.getDdd_fone_comercial());
		paramsA_apou_ly_candidato.setOldddd_fone_celular(candidatoOld.getDdd_fone_celular());
		paramsA_apou_ly_candidato.setOldddd_fone_recado(candidatoOld.getDdd_fone_recado());
		paramsA_apou_ly_candidato.setOldresp_quest_socecon(candidatoOld.getResp_quest_socecon());
		paramsA_apou_ly_candidato.setOldenviou_docs_correio(candidatoOld.getEnviou_docs_correio());
		paramsA_apou_ly_candidato.setOlddt_inscricao(candidatoOld.getDt_inscricao() != null ? new java.sql.Date(candidatoOld.getDt_inscricao().getTime()) : null);
		paramsA_apou_ly_candidato.setOldcpf(candidatoOld.getCpf());
		paramsA_apou_ly_candidato.setOldorigem_inscricao(candidatoOld.getOrigem_inscricao());
		paramsA_apou_ly_candidato.setOldaluno(candidatoOld.getAluno());
		paramsA_apou_ly_candidato.setOldbol_dt_venc(candidatoOld.getBol_dt_venc() != null ? new java.sql.Date(candidatoOld.getBol_dt_venc().getTime()) : null);
		paramsA_apou_ly_candidato.setOldautenticacao(candidatoOld.getAutenticacao());
		paramsA_apou_ly_candidato.setOldnecessidade_especial(candidatoOld.getNecessidade_especial());
		paramsA_apou_ly_candidato.setOldcor_raca(candidatoOld.getCor_raca());
		paramsA_apou_ly_candidato.setOldboleto_valor(candidatoOld.getBoleto_valor());
		paramsA_apou_ly_candidato.setOldobs(candidatoOld.getObs());
		paramsA_apou_ly_candidato.setOldboleto_tipo_pagamento(candidatoOld.getBoleto_tipo_pagamento());
		paramsA_apou_ly_candidato.setOldboleto_valor_pago(candidatoOld.getBoleto_valor_pago());
		paramsA_apou_ly_candidato.setOldlocal_inscricao(candidatoOld.getLocal_inscricao());
		paramsA_apou_ly_candidato.setOldmodo_selecao(candidatoOld.getModo_selecao());
		paramsA_apou_ly_candidato.setOldmodo_selecao_orig(candidatoOld.getModo_selecao_orig());
		paramsA_apou_ly_candidato.setOldhorario_prova(candidatoOld.getHorario_prova() != null ? new BigDecimal(candidatoOld.getHorario_prova().longValue()) : null);
		paramsA_apou_ly_candidato.setOldunidade_fisica(candidatoOld.getUnidade_fisica());
		paramsA_apou_ly_candidato.setOlddt_atendimento(candidatoOld.getDt_atendimento() != null ? new java.sql.Date(candidatoOld.getDt_atendimento().getTime()) : null);
		paramsA_apou_ly_candidato.setOldcurso(candidatoOld.getCurso());
		paramsA_apou_ly_candidato.setOldturno(candidatoOld.getTurno());
		paramsA_apou_ly_candidato.setOldcurriculo(candidatoOld.getCurriculo());
		paramsA_apou_ly_candidato.setOldcpf_proprio(candidatoOld.getCpf_proprio());
		paramsA_apou_ly_candidato.setOldtipo_ingresso(candidatoOld.getTipo_ingresso());
		paramsA_apou_ly_candidato.setOldformacao_pai(candidatoOld.getFormacao_pai());
		paramsA_apou_ly_candidato.setOldformacao_mae(candidatoOld.getFormacao_mae());
		paramsA_apou_ly_candidato.setOldserie_cursando(candidatoOld.getSerie_cursando() != null ? new BigDecimal(candidatoOld.getSerie_cursando().shortValue()) : null);
		paramsA_apou_ly_candidato.setOldoutra_faculdade(candidatoOld.getOutra_faculdade());
		paramsA_apou_ly_candidato.setOldclassif_concurso(candidatoOld.getClassif_concurso() != null ? new BigDecimal(candidatoOld.getClassif_concurso().longValue()) : null);
		paramsA_apou_ly_candidato.setOldcolaborador(candidatoOld.getColaborador());
		paramsA_apou_ly_candidato.setOldnr_ficha(candidatoOld.getNr_ficha());
		paramsA_apou_ly_candidato.setOlddoc_entregue(candidatoOld.getDoc_entregue());
		paramsA_apou_ly_candidato.setOldisento(candidatoOld.getIsento());
		paramsA_apou_ly_candidato.setOldisento_motivo(candidatoOld.getIsento_motivo());
		paramsA_apou_ly_candidato.setOldetapa_ingresso(candidatoOld.getEtapa_ingresso() != null ? new BigDecimal(candidatoOld.getEtapa_ingresso().shortValue()) : null);
		paramsA_apou_ly_candidato.setOldetapa_situacao(candidatoOld.getEtapa_situacao());
		paramsA_apou_ly_candidato.setOldtipo_cred(candidatoOld.getTipo_cred());
		paramsA_apou_ly_candidato.setOldobservacao(candidatoOld.getObservacao());
		paramsA_apou_ly_candidato.setOldentrevistador(candidatoOld.getEntrevistador() != null ? new BigDecimal(candidatoOld.getEntrevistador().longValue()) : null);
		paramsA_apou_ly_candidato.setOlddt_prospecto(candidatoOld.getDt_prospecto() != null ? new java.sql.Date(candidatoOld.getDt_prospecto().getTime()) : null);
		paramsA_apou_ly_candidato.setOldinstituicao_anterior(candidatoOld.getInstituicao_anterior());
		paramsA_apou_ly_candidato.setOldpessoa(candidatoOld.getPessoa() != null ? new BigDecimal(candidatoOld.getPessoa().longValue()) : null);
		paramsA_apou_ly_candidato.setOldevento(candidatoOld.getEvento());
		paramsA_apou_ly_candidato.setOldevento_compl(candidatoOld.getEvento_compl());
		paramsA_apou_ly_candidato.setOlddata_contabil(candidatoOld.getData_contabil() != null ? new java.sql.Date(candidatoOld.getData_contabil().getTime()) : null);
		paramsA_apou_ly_candidato.setOlddt_envio_contab(candidatoOld.getDt_envio_contab() != null ? new java.sql.Date(candidatoOld.getDt_envio_contab().getTime()) : null);
		paramsA_apou_ly_candidato.setOldlote_contabil(candidatoOld.getLote_contabil() != null ? new BigDecimal(candidatoOld.getLote_contabil().longValue()) : null);
		paramsA_apou_ly_candidato.setOldconcurso_ant(candidatoOld.getConcurso_ant());
		paramsA_apou_ly_candidato.setOldcurso_ant(candidatoOld.getCurso_ant());
		paramsA_apou_ly_candidato.setOldpassaporte(candidatoOld.getPassaporte());
		paramsA_apou_ly_candidato.setOldend_pais(candidatoOld.getEnd_pais());
		// From here on the parameters take the after state from candidatoNew, including the boleto
		// fields just set: boleto_pago "S", the current date, the payment type and the amount
		// paid.
		paramsA_apou_ly_candidato.setConcurso(candidatoNew.getConcurso());
		paramsA_apou_ly_candidato.setCandidato(candidatoNew.getCandidato());
		paramsA_apou_ly_candidato.setLingua(candidatoNew.getLingua());
		paramsA_apou_ly_candidato.setArea(candidatoNew.getArea());
		paramsA_apou_ly_candidato.setSala(candidatoNew.getSala());
		paramsA_apou_ly_candidato.setNome_compl(candidatoNew.getNome_compl());
		paramsA_apou_ly_candidato.setNome_abrev(candidatoNew.getNome_abrev());
		paramsA_apou_ly_candidato.setDt_nasc(candidatoNew.getDt_nasc() != null ? new java.sql.Date(candidatoNew.getDt_nasc().getTime()) : null);
		paramsA_apou_ly_candidato.setMunicipio_nasc(candidatoNew.getMunicipio_nasc());
		paramsA_apou_ly_candidato.setPais_nasc(candidatoNew.getPais_nasc());
		paramsA_apou_ly_candidato.setNacionalidade(candidatoNew.getNacionalidade());
		paramsA_apou_ly_candidato.setNome_pai(candidatoNew.getNome_pai());
		paramsA_apou_ly_candidato.setNome_mae(candidatoNew.getNome_mae());
		paramsA_apou_ly_candidato.setSexo(candidatoNew.getSexo());
		paramsA_apou_ly_candidato.setEstado_civil(candidatoNew.getEstado_civil());
		paramsA_apou_ly_candidato.setEndereco(candidatoNew.getEndereco());
		paramsA_apou_ly_candidato.setEnd_num(candidatoNew.getEnd_num());
		paramsA_apou_ly_candidato.setEnd_compl(candidatoNew.getEnd_compl());
		paramsA_apou_ly_candidato.setBairro(candidatoNew.getBairro());
		paramsA_apou_ly_candidato.setMunicipio(candidatoNew.getMunicipio());
		paramsA_apou_ly_candidato.setCep(candidatoNew.getCep());
		paramsA_apou_ly_candidato.setFone(candidatoNew.getFone());
		paramsA_apou_ly_candidato.setRg_num(candidatoNew.getRg_num());
		paramsA_apou_ly_candidato.setRg_tipo(candidatoNew.getRg_tipo());
		paramsA_apou_ly_candidato.setRg_emissor(candidatoNew.getRg_emissor());
		paramsA_apou_ly_candidato.setRg_uf(candidatoNew.getRg_uf());
		paramsA_apou_ly_candidato.setRg_dtexp(candidatoNew.getRg_dtexp() != null ? new java.sql.Date(candidatoNew.getRg_dtexp().getTime()) : null);
		// The same column is converted through shortValue on the new side and through toString on
		// the old side.
		paramsA_apou_ly_candidato.setAnoconcl_2g(candidatoNew.getAnoconcl_2g() != null ? new BigDecimal(candidatoNew.getAnoconcl_2g().shortValue()) : null);
		paramsA_apou_ly_candidato.setCurso_superior(candidatoNew.getCurso_superior());
		paramsA_apou_ly_candidato.setFumante(candidatoNew.getFumante());
		paramsA_apou_ly_candidato.setCanhoto(candidatoNew.getCanhoto());
		paramsA_apou_ly_candidato.setTreineiro(candidatoNew.getTreineiro());
		paramsA_apou_ly_candidato.setMedia_padronizada(candidatoNew.getMedia_padronizada());
		paramsA_apou_ly_candidato.setClassificacao(candidatoNew.getClassificacao() != null ? new BigDecimal(candidatoNew.getClassificacao().longValue()) : null);
		paramsA_apou_ly_candidato.setClassif_curso(candidatoNew.getClassif_curso() != null ? new BigDecimal(candidatoNew.getClassif_curso().longValue()) : null);
		paramsA_apou_ly_candidato.setDesclassificado(candidatoNew.getDesclassificado());
		paramsA_apou_ly_candidato.setMotivo_desclassif(candidatoNew.getMotivo_desclassif());
		paramsA_apou_ly_candidato.setTotal_pontos(candidatoNew.getTotal_pontos());
		paramsA_apou_ly_candidato.setE_mail(candidatoNew.getE_mail());
		paramsA_apou_ly_candidato.setRegistro_enem(candidatoNew.getRegistro_enem());
		paramsA_apou_ly_candidato.setMedia_simples(candidatoNew.getMedia_simples());
		paramsA_apou_ly_candidato.setUnidade(candidatoNew.getUnidade());
		paramsA_apou_ly_candidato.setInscr_internet(candidatoNew.getInscr_internet());
		paramsA_apou_ly_candidato.setNota_final(candidatoNew.getNota_final());
		paramsA_apou_ly_candidato.setSala_especial(candidatoNew.getSala_especial());
		paramsA_apou_ly_candidato.setSit_candidato_vest(candidatoNew.getSit_candidato_vest());
		paramsA_apou_ly_candidato.setSenha_web(candidatoNew.getSenha_web());
		paramsA_apou_ly_candidato.setBoleto_pago(candidatoNew.getBoleto_pago());
		// This carries the date set by new Date() above, truncated to a java.sql.Date value with
		// the same milliseconds.
		paramsA_apou_ly_candidato.setBoleto_dt_pagamento(candidatoNew.getBoleto_dt_pagamento() != null ? new java.sql.Date(candidatoNew.getBoleto_dt_pagamento().getTime()) : null);
		paramsA_apou_ly_candidato.setBoleto_via(candidatoNew.getBoleto_via() != null ? new BigDecimal(candidatoNew.getBoleto_via().shortValue()) : null);
		paramsA_apou_ly_candidato.setBoleto_nosso_numero(candidatoNew.getBoleto_nosso_numero() != null ? new BigDecimal(candidatoNew.getBoleto_nosso_numero().longValue()) : null);
		paramsA_apou_ly_candidato.setBoleto_cod_barras(candidatoNew.getBoleto_cod_barras());
		paramsA_apou_ly_candidato.setBoleto_ipte(candidatoNew.getBoleto_ipte());
		paramsA_apou_ly_candidato.setFone_comercial(candidatoNew.getFone_comercial());
		paramsA_apou_ly_candidato.setFone_celular(candidatoNew.getFone_celular());
		paramsA_apou_ly_candidato.setFone_recado(candidatoNew.getFone_recado());
		paramsA_apou_ly_candidato.setDdd_fone(candidatoNew.getDdd_fone());
		paramsA_apou_ly_candidato.setDdd_fone_comercial(candidatoNew.getDdd_fone_comercial());
		paramsA_apou_ly_candidato.setDdd_fone_celular(candidatoNew.getDdd_fone_celular());
		paramsA_apou_ly_candidato.setDdd_fone_recado(candidatoNew.getDdd_fone_recado());
		paramsA_apou_ly_candidato.setResp_quest_socecon(candidatoNew.getResp_quest_socecon());
		paramsA_apou_ly_candidato.setEnviou_docs_correio(candidatoNew.getEnviou_docs_correio());
		paramsA_apou_ly_candidato.setDt_inscricao(candidatoNew.getDt_inscricao() != null ? new java.sql.Date(candidatoNew.getDt_inscricao().getTime()) : null);
		paramsA_apou_ly_candidato.setCpf(candidatoNew.getCpf());
		paramsA_apou_ly_candidato.setOrigem_inscricao(candidatoNew.getOrigem_inscricao());
		paramsA_apou_ly_candidato.setAluno(candidatoNew.getAluno());
		paramsA_apou_ly_candidato.setBol_dt_venc(candidatoNew.getBol_dt_venc() != null ? new java.sql.Date(candidatoNew.getBol_dt_venc().getTime()) : null);
		paramsA_apou_ly_candidato.setAutenticacao(candidatoNew.getAutenticacao());
		paramsA_apou_ly_candidato.setNecessidade_especial(candidatoNew.getNecessidade_especial());
		paramsA_apou_ly_candidato.setCor_raca(candidatoNew.getCor_raca());
		paramsA_apou_ly_candidato.setBoleto_valor(candidatoNew.getBoleto_valor());
		paramsA_apou_ly_candidato.setObs(candidatoNew.getObs());
		paramsA_apou_ly_candidato.setBoleto_tipo_pagamento(candidatoNew.getBoleto_tipo_pagamento());
		paramsA_apou_ly_candidato.setBoleto_valor_pago(candidatoNew.getBoleto_valor_pago());
		paramsA_apou_ly_candidato.setLocal_inscricao(candidatoNew.getLocal_inscricao());
		paramsA_apou_ly_candidato.setModo_selecao(candidatoNew.getModo_selecao());
		paramsA_apou_ly_candidato.setModo_selecao_orig(candidatoNew.getModo_selecao_orig());
		paramsA_apou_ly_candidato.setHorario_prova(candidatoNew.getHorario_prova() != null ? new BigDecimal(candidatoNew.getHorario_prova().longValue()) : null);
		paramsA_apou_ly_candidato.setUnidade_fisica(candidatoNew.getUnidade_fisica());
		paramsA_apou_ly_candidato.setDt_atendimento(candidatoNew.getDt_atendimento() != null ? new java.sql.Date(candidatoNew.getDt_atendimento().getTime()) : null);
		paramsA_apou_ly_candidato.setCurso(candidatoNew.getCurso());
		paramsA_apou_ly_candidato.setTurno(candidatoNew.getTurno());
		paramsA_apou_ly_candidato.setCurriculo(candidatoNew.getCurriculo());
		paramsA_apou_ly_candidato.setCpf_proprio(candidatoNew.getCpf_proprio());
		paramsA_apou_ly_candidato.setTipo_ingresso(candidatoNew.getTipo_ingresso());
		paramsA_apou_ly_candidato.setFormacao_pai(candidatoNew.getFormacao_pai());
		paramsA_apou_ly_candidato.setFormacao_mae(candidatoNew.getFormacao_mae());
		paramsA_apou_ly_candidato.setSerie_cursando(candidatoNew.getSerie_cursando() != null ? new BigDecimal(candidatoNew.getSerie_cursando().shortValue()) : null);
		paramsA_apou_ly_candidato.setOutra_faculdade(candidatoNew.getOutra_faculdade());
		paramsA_apou_ly_candidato.setClassif_concurso(candidatoNew.getClassif_concurso() != null ? new BigDecimal(candidatoNew.getClassif_concurso().longValue()) : null);
		paramsA_apou_ly_candidato.setColaborador(candidatoNew.getColaborador());
		paramsA_apou_ly_candidato.setNr_ficha(candidatoNew.getNr_ficha());
		paramsA_apou_ly_candidato.setDoc_entregue(candidatoNew.getDoc_entregue());
		paramsA_apou_ly_candidato.setIsento(candidatoNew.getIsento());
		paramsA_apou_ly_candidato.setIsento_motivo(candidatoNew.getIsento_motivo());
		paramsA_apou_ly_candidato.setEtapa_ingresso(candidatoNew.getEtapa_ingresso() != null ? new BigDecimal(candidatoNew.getEtapa_ingresso().shortValue()) : null);
		paramsA_apou_ly_candidato.setEtapa_situacao(candidatoNew.getEtapa_situacao());
		paramsA_apou_ly_candidato.setTipo_cred(candidatoNew.getTipo_cred());
		paramsA_apou_ly_candidato.setObservacao(candidatoNew.getObservacao());
		paramsA_apou_ly_candidato.setEntrevistador(candidatoNew.getEntrevistador() != null ? new BigDecimal(candidatoNew.getEntrevistador().longValue()) : null);
		paramsA_apou_ly_candidato.setDt_prospecto(candidatoNew.getDt_prospecto() != null ? new java.sql.Date(candidatoNew.getDt_prospecto().getTime()) : null);
		paramsA_apou_ly_candidato.setInstituicao_anterior(candidatoNew.getInstituicao_anterior());
		paramsA_apou_ly_candidato.setPessoa(candidatoNew.getPessoa() != null ? new BigDecimal(candidatoNew.getPessoa().longValue()) : null);
		paramsA_apou_ly_candidato.setEvento(candidatoNew.getEvento());
		paramsA_apou_ly_candidato.setEvento_compl(candidatoNew.getEvento_compl());
		paramsA_apou_ly_candidato.setData_contabil(candidatoNew.getData_contabil() != null ? new java.sql.Date(candidatoNew.getData_contabil().getTime()) : null);
		paramsA_apou_ly_candidato.setDt_envio_contab(candidatoNew.getDt_envio_contab() != null ? new java.sql.Date(candidatoNew.getDt_envio_contab().getTime()) : null);
		paramsA_apou_ly_candidato.setLote_contabil(candidatoNew.getLote_contabil() != null ? new BigDecimal(candidatoNew.getLote_contabil().longValue()) : null);
		paramsA_apou_ly_candidato.setConcurso_ant(candidatoNew.getConcurso_ant());
		paramsA_apou_ly_candidato.setCurso_ant(candidatoNew.getCurso_ant());
		paramsA_apou_ly_candidato.setPassaporte(candidatoNew.getPassaporte());
		paramsA_apou_ly_candidato.setEnd_pais(candidatoNew.getEnd_pais());
		// Runs the procedure with the shared repository, so it executes in this method's
		// transaction after the alterar call.
		A_apou_ly_candidato.execute(repositorio, paramsA_apou_ly_candidato); 
		// The procedure reports failure through its error output, not by throwing. Any non-empty
		// text is raised as a LyceumException, which rolls back the whole payment.
		if (!Validacoes.ehNullOuVazio(paramsA_apou_ly_candidato.getErro()))
			throw new LyceumException(paramsA_apou_ly_candidato.getErro());
		
	}
	
	/**
	 * Reads only the BOLETO_PAGO flag by native SQL. It is true only when the value is exactly
	 * "S". It is false when the flag is null, empty or anything else, including lowercase "s". It
	 * throws when no candidate row matches.
	 */
	@Override
	public boolean boletoJaFoiPagoProcessoSeletivo(String concurso, String candidato) {
		String sql = "SELECT CANDIDATO, BOLETO_PAGO FROM LY_CANDIDATO WHERE CANDIDATO = :candidato AND CONCURSO = :concurso ";
		Map<String, Object> pars = new HashMap<String, Object>(); 
		pars.put("candidato", candidato);
		pars.put("concurso", concurso);
		// A single-row lookup on concurso and candidato. A null or empty DataMap is treated as
		// "candidate does not exist", not as unpaid.
		DataMap candidatoMap = repositorio.buscaResultadoUnicoSql(sql, pars);
		if (!Validacoes.ehNullOuVazio(candidatoMap)) {
			// An empty or null flag is checked first, so the equals call below never runs on a
			// missing value.
			if (!Validacoes.ehNullOuVazio(candidatoMap.getString("BOLETO_PAGO"))) {
				if (candidatoMap.getString("BOLETO_PAGO").equals("S"))
					return true;
				else 
					return false;
			} else 
				return false;
		} else 
			throw new LyceumException("O candidato informado não existe.");
	}
	
	/**
	 * Looks up the course offering code for a course within a concurso by native SQL. It returns a
	 * Long and never returns null: both a missing row and an empty column raise the same
	 * LyceumException message.
	 */
	@Override
	public Long obterCodigoOfertaCursoPorCursoeConcuro(String curso, String concurso) {
		String sql = "SELECT OFERTA_DE_CURSO FROM LY_OFERTA_CURSO WHERE CURSO = :curso AND CONCURSO = :concurso ";
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("curso", curso);
		pars.put("concurso", concurso);
		// This expects one row for each curso and concurso pair, which is what a single-result
		// lookup is built for.
		DataMap ofertaMap = repositorio.buscaResultadoUnicoSql(sql, pars);
		if (!Validacoes.ehNullOuVazio(ofertaMap)) {
			// The column is read as text and parsed by new Long. For example, "42" becomes 42L,
			// while text that is not an integer throws NumberFormatException instead of a
			// LyceumException.
			if (!Validacoes.ehNullOuVazio(ofertaMap.getString("OFERTA_DE_CURSO")))
				return new Long(ofertaMap.getString("OFERTA_DE_CURSO"));
			else 
				throw new LyceumException("Não existe oferta de curso cadastrada para o curso e concurso informados.");
		} else 
			throw new LyceumException("Não existe oferta de curso cadastrada para o curso e concurso informados.");
	}

}
