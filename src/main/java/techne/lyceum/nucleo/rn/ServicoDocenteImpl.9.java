package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.EP;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_apou_ly_docente;
import techne.lyceum.nucleo.ep.td.DocenteTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoDocente")
public class ServicoDocenteImpl implements ServicoDocente
{
	private Repositorio repositorio;

	private ServicoDisciplina servicoDisciplina;


	
	@EP(substitui = true)
	private DocenteTD epPosAlteracaoDocente(DocenteTD docenteTD)
	{
		// A null argument becomes an empty DocenteTD, so the procedure still runs, with every
		// parameter null, and a non-null TD is returned.
		if (docenteTD == null) docenteTD = new DocenteTD();

		// Every DocenteTD field is sent to A_apou_ly_docente and then read back after execution,
		// so the returned TD carries whatever values the parameters hold afterwards. A field added
		// to the sending list must also be added to the read-back list, and the reverse.
		A_apou_ly_docente.Params paramsPosAlteracaoDocente = new A_apou_ly_docente.Params();
		paramsPosAlteracaoDocente.setNum_func(docenteTD.getNum_func());
		paramsPosAlteracaoDocente.setFaculdade(docenteTD.getFaculdade());
		paramsPosAlteracaoDocente.setDepto(docenteTD.getDepto());
		paramsPosAlteracaoDocente.setAtivo(docenteTD.getAtivo());
		paramsPosAlteracaoDocente.setNome_compl(docenteTD.getNome_compl());
		paramsPosAlteracaoDocente.setNome_abrev(docenteTD.getNome_abrev());
		paramsPosAlteracaoDocente.setEndereco(docenteTD.getEndereco());
		paramsPosAlteracaoDocente.setEnd_num(docenteTD.getEnd_num());
		paramsPosAlteracaoDocente.setEnd_compl(docenteTD.getEnd_compl());
		paramsPosAlteracaoDocente.setBairro(docenteTD.getBairro());
		paramsPosAlteracaoDocente.setMunicipio(docenteTD.getMunicipio());
		paramsPosAlteracaoDocente.setCep(docenteTD.getCep());
		paramsPosAlteracaoDocente.setFone(docenteTD.getFone());
		paramsPosAlteracaoDocente.setCpf(docenteTD.getCpf());
		paramsPosAlteracaoDocente.setRg_tipo(docenteTD.getRg_tipo());
		paramsPosAlteracaoDocente.setRg_num(docenteTD.getRg_num());
		paramsPosAlteracaoDocente.setRg_dtexp(docenteTD.getRg_dtexp());
		paramsPosAlteracaoDocente.setRg_uf(docenteTD.getRg_uf());
		paramsPosAlteracaoDocente.setRg_emissor(docenteTD.getRg_emissor());
		paramsPosAlteracaoDocente.setEndcom(docenteTD.getEndcom());
		paramsPosAlteracaoDocente.setEndcom_num(docenteTD.getEndcom_num());
		paramsPosAlteracaoDocente.setEndcom_compl(docenteTD.getEndcom_compl());
		paramsPosAlteracaoDocente.setEndcom_bairro(docenteTD.getEndcom_bairro());
		paramsPosAlteracaoDocente.setEndcom_municipio(docenteTD.getEndcom_municipio());
		paramsPosAlteracaoDocente.setEndcom_cep(docenteTD.getEndcom_cep());
		paramsPosAlteracaoDocente.setFone_com(docenteTD.getFone_com());
		paramsPosAlteracaoDocente.setPerc_dedic_mens(docenteTD.getPerc_dedic_mens());
		paramsPosAlteracaoDocente.setE_mail(docenteTD.getE_mail());
		paramsPosAlteracaoDocente.setMailbox(docenteTD.getMailbox());
		paramsPosAlteracaoDocente.setTitulacao(docenteTD.getTitulacao());
		paramsPosAlteracaoDocente.setAtuacao_profis(docenteTD.getAtuacao_profis());
		paramsPosAlteracaoDocente.setObs(docenteTD.getObs());
		paramsPosAlteracaoDocente.setCprof_num(docenteTD.getCprof_num());
		paramsPosAlteracaoDocente.setCprof_serie(docenteTD.getCprof_serie());
		paramsPosAlteracaoDocente.setCprof_dataexp(docenteTD.getCprof_dataexp());
		paramsPosAlteracaoDocente.setCprof_uf(docenteTD.getCprof_uf());
		paramsPosAlteracaoDocente.setHab_tac(docenteTD.getHab_tac());
		paramsPosAlteracaoDocente.setSenha_dol(docenteTD.getSenha_dol());
		paramsPosAlteracaoDocente.setCelular(docenteTD.getCelular());
		paramsPosAlteracaoDocente.setFax_res(docenteTD.getFax_res());
		paramsPosAlteracaoDocente.setFax_com(docenteTD.getFax_com());
		paramsPosAlteracaoDocente.setNome_empresa(docenteTD.getNome_empresa());
		paramsPosAlteracaoDocente.setE_mail_com(docenteTD.getE_mail_com());
		paramsPosAlteracaoDocente.setBanco(docenteTD.getBanco());
		paramsPosAlteracaoDocente.setAgencia(docenteTD.getAgencia());
		paramsPosAlteracaoDocente.setConta_banco(docenteTD.getConta_banco());
		paramsPosAlteracaoDocente.setTipo_pessoa(docenteTD.getTipo_pessoa());
		paramsPosAlteracaoDocente.setRazao_social(docenteTD.getRazao_social());
		paramsPosAlteracaoDocente.setEndemp(docenteTD.getEndemp());
		paramsPosAlteracaoDocente.setEndemp_num(docenteTD.getEndemp_num());
		paramsPosAlteracaoDocente.setEndemp_compl(docenteTD.getEndemp_compl());
		paramsPosAlteracaoDocente.setEndemp_bairro(docenteTD.getEndemp_bairro());
		paramsPosAlteracaoDocente.setEndemp_municipio(docenteTD.getEndemp_municipio());
		paramsPosAlteracaoDocente.setEndemp_cep(docenteTD.getEndemp_cep());
		paramsPosAlteracaoDocente.setFone_emp(docenteTD.getFone_emp());
		paramsPosAlteracaoDocente.setFax_emp(docenteTD.getFax_emp());
		paramsPosAlteracaoDocente.setE_mail_emp(docenteTD.getE_mail_emp());
		paramsPosAlteracaoDocente.setCgc_emp(docenteTD.getCgc_emp());
		paramsPosAlteracaoDocente.setDt_habilit_dol(docenteTD.getDt_habilit_dol());
		paramsPosAlteracaoDocente.setCategoria(docenteTD.getCategoria());
		paramsPosAlteracaoDocente.setRe(docenteTD.getRe());
		paramsPosAlteracaoDocente.setDt_admissao(docenteTD.getDt_admissao());
		paramsPosAlteracaoDocente.setDt_nasc(docenteTD.getDt_nasc());
		paramsPosAlteracaoDocente.setSexo(docenteTD.getSexo());
		paramsPosAlteracaoDocente.setEst_civil(docenteTD.getEst_civil());
		paramsPosAlteracaoDocente.setDt_ult_titulo(docenteTD.getDt_ult_titulo());
		paramsPosAlteracaoDocente.setFechar_turma_internet(docenteTD.getFechar_turma_internet());
		paramsPosAlteracaoDocente.setPais_res(docenteTD.getPais_res());
		paramsPosAlteracaoDocente.setObs_tel_res(docenteTD.getObs_tel_res());
		paramsPosAlteracaoDocente.setObs_tel_com(docenteTD.getObs_tel_com());
		paramsPosAlteracaoDocente.setUrl_particular(docenteTD.getUrl_particular());
		paramsPosAlteracaoDocente.setUrl_profissional(docenteTD.getUrl_profissional());
		paramsPosAlteracaoDocente.setPispasep(docenteTD.getPispasep());
		paramsPosAlteracaoDocente.setEndcom_pais(docenteTD.getEndcom_pais());
		paramsPosAlteracaoDocente.setPessoa(docenteTD.getPessoa());
		paramsPosAlteracaoDocente.setContrato_trabalho(docenteTD.getContrato_trabalho());
		paramsPosAlteracaoDocente.setRegime_trabalho(docenteTD.getRegime_trabalho());
		paramsPosAlteracaoDocente.setOutra_faculdade(docenteTD.getOutra_faculdade());
		paramsPosAlteracaoDocente.setPrimeiro_nome(docenteTD.getPrimeiro_nome());
		paramsPosAlteracaoDocente.setNome_meio(docenteTD.getNome_meio());
		paramsPosAlteracaoDocente.setSobrenome(docenteTD.getSobrenome());
		paramsPosAlteracaoDocente.setCod_lattes(docenteTD.getCod_lattes());
		paramsPosAlteracaoDocente.setWinusuario(docenteTD.getWinusuario());
		paramsPosAlteracaoDocente.setDt_demissao(docenteTD.getDt_demissao());

		A_apou_ly_docente.execute(repositorio, paramsPosAlteracaoDocente);

		// The error is copied along with all other fields before it is checked. When it is set,
		// the TD passed in has already been overwritten by the time the exception is thrown.
		docenteTD.setErro(paramsPosAlteracaoDocente.getErro());
		docenteTD.setNum_func(paramsPosAlteracaoDocente.getNum_func());
		docenteTD.setFaculdade(paramsPosAlteracaoDocente.getFaculdade());
		docenteTD.setDepto(paramsPosAlteracaoDocente.getDepto());
		docenteTD.setAtivo(paramsPosAlteracaoDocente.getAtivo());
		docenteTD.setNome_compl(paramsPosAlteracaoDocente.getNome_compl());
		docenteTD.setNome_abrev(paramsPosAlteracaoDocente.getNome_abrev());
		docenteTD.setEndereco(paramsPosAlteracaoDocente.getEndereco());
		docenteTD.setEnd_num(paramsPosAlteracaoDocente.getEnd_num());
		docenteTD.setEnd_compl(paramsPosAlteracaoDocente.getEnd_compl());
		docenteTD.setBairro(paramsPosAlteracaoDocente.getBairro());
		docenteTD.setMunicipio(paramsPosAlteracaoDocente.getMunicipio());
		docenteTD.setCep(paramsPosAlteracaoDocente.getCep());
		docenteTD.setFone(paramsPosAlteracaoDocente.getFone());
		docenteTD.setCpf(paramsPosAlteracaoDocente.getCpf());
		docenteTD.setRg_tipo(paramsPosAlteracaoDocente.getRg_tipo());
		docenteTD.setRg_num(paramsPosAlteracaoDocente.getRg_num());
		docenteTD.setRg_dtexp(paramsPosAlteracaoDocente.getRg_dtexp());
		docenteTD.setRg_uf(paramsPosAlteracaoDocente.getRg_uf());
		docenteTD.setRg_emissor(paramsPosAlteracaoDocente.getRg_emissor());
		docenteTD.setEndcom(paramsPosAlteracaoDocente.getEndcom());
		docenteTD.setEndcom_num(paramsPosAlteracaoDocente.getEndcom_num());
		docenteTD.setEndcom_compl(paramsPosAlteracaoDocente.getEndcom_compl());
		docenteTD.setEndcom_bairro(paramsPosAlteracaoDocente.getEndcom_bairro());
		docenteTD.setEndcom_municipio(paramsPosAlteracaoDocente.getEndcom_municipio());
		docenteTD.setEndcom_cep(paramsPosAlteracaoDocente.getEndcom_cep());
		docenteTD.setFone_com(paramsPosAlteracaoDocente.getFone_com());
		docenteTD.setPerc_dedic_mens(paramsPosAlteracaoDocente.getPerc_dedic_mens());
		docenteTD.setE_mail(paramsPosAlteracaoDocente.getE_mail());
		docenteTD.setMailbox(paramsPosAlteracaoDocente.getMailbox());
		docenteTD.setTitulacao(paramsPosAlteracaoDocente.getTitulacao());
		docenteTD.setAtuacao_profis(paramsPosAlteracaoDocente.getAtuacao_profis());
		docenteTD.setObs(paramsPosAlteracaoDocente.getObs());
		docenteTD.setCprof_num(paramsPosAlteracaoDocente.getCprof_num());
		docenteTD.setCprof_serie(paramsPosAlteracaoDocente.getCprof_serie());
		docenteTD.setCprof_dataexp(paramsPosAlteracaoDocente.getCprof_dataexp());
		docenteTD.setCprof_uf(paramsPosAlteracaoDocente.getCprof_uf());
		docenteTD.setHab_tac(paramsPosAlteracaoDocente.getHab_tac());
		docenteTD.setSenha_dol(paramsPosAlteracaoDocente.getSenha_dol());
		docenteTD.setCelular(paramsPosAlteracaoDocente.getCelular());
		docenteTD.setFax_res(paramsPosAlteracaoDocente.getFax_res());
		docenteTD.setFax_com(paramsPosAlteracaoDocente.getFax_com());
		docenteTD.setNome_empresa(paramsPosAlteracaoDocente.getNome_empresa());
		docenteTD.setE_mail_com(paramsPosAlteracaoDocente.getE_mail_com());
		docenteTD.setBanco(paramsPosAlteracaoDocente.getBanco());
		docenteTD.setAgencia(paramsPosAlteracaoDocente.getAgencia());
		docenteTD.setConta_banco(paramsPosAlteracaoDocente.getConta_banco());
		docenteTD.setTipo_pessoa(paramsPosAlteracaoDocente.getTipo_pessoa());
		docenteTD.setRazao_social(paramsPosAlteracaoDocente.getRazao_social());
		docenteTD.setEndemp(paramsPosAlteracaoDocente.getEndemp());
		docenteTD.setEndemp_num(paramsPosAlteracaoDocente.getEndemp_num());
		docenteTD.setEndemp_compl(paramsPosAlteracaoDocente.getEndemp_compl());
		docenteTD.setEndemp_bairro(paramsPosAlteracaoDocente.getEndemp_bairro());
		docenteTD.setEndemp_municipio(paramsPosAlteracaoDocente.getEndemp_municipio());
		docenteTD.setEndemp_cep(paramsPosAlteracaoDocente.getEndemp_cep());
		docenteTD.setFone_emp(paramsPosAlteracaoDocente.getFone_emp());
		docenteTD.setFax_emp(paramsPosAlteracaoDocente.getFax_emp());
		docenteTD.setE_mail_emp(paramsPosAlteracaoDocente.getE_mail_emp());
		docenteTD.setCgc_emp(paramsPosAlteracaoDocente.getCgc_emp());
		docenteTD.setDt_habilit_dol(paramsPosAlteracaoDocente.getDt_habilit_dol());
		docenteTD.setCategoria(paramsPosAlteracaoDocente.getCategoria());
		docenteTD.setRe(paramsPosAlteracaoDocente.getRe());
		docenteTD.setDt_admissao(paramsPosAlteracaoDocente.getDt_admissao());
		docenteTD.setDt_nasc(paramsPosAlteracaoDocente.getDt_nasc());
		docenteTD.setSexo(paramsPosAlteracaoDocente.getSexo());
		docenteTD.setEst_civil(paramsPosAlteracaoDocente.getEst_civil());
		docenteTD.setDt_ult_titulo(paramsPosAlteracaoDocente.getDt_ult_titulo());
		docenteTD.setFechar_turma_internet(paramsPosAlteracaoDocente.getFechar_turma_internet());
		docenteTD.setPais_res(paramsPosAlteracaoDocente.getPais_res());
		docenteTD.setObs_tel_res(paramsPosAlteracaoDocente.getObs_tel_res());
		docenteTD.setObs_tel_com(paramsPosAlteracaoDocente.getObs_tel_com());
		docenteTD.setUrl_particular(paramsPosAlteracaoDocente.getUrl_particular());
		docenteTD.setUrl_profissional(paramsPosAlteracaoDocente.getUrl_profissional());
		docenteTD.setPispasep(paramsPosAlteracaoDocente.getPispasep());
		docenteTD.setEndcom_pais(paramsPosAlteracaoDocente.getEndcom_pais());
		docenteTD.setPessoa(paramsPosAlteracaoDocente.getPessoa());
		docenteTD.setContrato_trabalho(paramsPosAlteracaoDocente.getContrato_trabalho());
		docenteTD.setRegime_trabalho(paramsPosAlteracaoDocente.getRegime_trabalho());
		docenteTD.setOutra_faculdade(paramsPosAlteracaoDocente.getOutra_faculdade());
		docenteTD.setPrimeiro_nome(paramsPosAlteracaoDocente.getPrimeiro_nome());
		docenteTD.setNome_meio(paramsPosAlteracaoDocente.getNome_meio());
		docenteTD.setSobrenome(paramsPosAlteracaoDocente.getSobrenome());
		docenteTD.setCod_lattes(paramsPosAlteracaoDocente.getCod_lattes());
		docenteTD.setWinusuario(paramsPosAlteracaoDocente.getWinusuario());
		docenteTD.setDt_demissao(paramsPosAlteracaoDocente.getDt_demissao());

		// Any non-empty error text from the procedure becomes a LyceumException carrying that same
		// text. A null or empty error means success.
		if (!Validacoes.ehNullOuVazio(docenteTD.getErro()))
		{
			throw new LyceumException(docenteTD.getErro());
		}

		return docenteTD;
	}

	/**
	 * Lists the teachers visible to a coordinator by merging several sources. The result has no
	 * duplicate entries.
	 */
	@Override
	public List<DataMap> listarDocentesDoCoordenador(Long codCoordenador)
	{
		Validacoes.validarCampoObrigatorio(codCoordenador, "c\u00f3digo do coordenador");

		List<DataMap> listaDocentesRetorno = new ArrayList<DataMap>();

		listaDocentesRetorno.addAll(listarDocentesDeTurmaSemCurso(codCoordenador));

		List<DataMap> listaCursosCoodenador = servicoDisciplina.listarCursosCoordenador(codCoordenador);

		// Teachers of turmas without a course have already been added above. Each of the
		// coordinator's courses then adds teachers by one of two rules.
		if (Validacoes.validarListaNaoNulaNemVazia(listaCursosCoodenador))
		{

			for (DataMap curso : listaCursosCoodenador)
			{
				String codCurso = (String) curso.get("codCurso");
				String unidadeFisica = (String) curso.get("unidadeFisica");

				// When the coordinator has basic-education or undergraduate turmas in the course,
				// only the teachers of those grade turmas are taken. Otherwise every teacher of
				// the course is taken. If the first check is true, the second is not evaluated.
				if (servicoDisciplina.verificaSeCoordenadorPossuiTurmasEnsinoBasico(codCoordenador, codCurso) ||
					servicoDisciplina.verificaSeCoordenadorPossuiTurmasGraduacao(codCoordenador, codCurso, unidadeFisica))
				{
					listaDocentesRetorno.addAll(listarDocentesDeTurmasGrade(codCoordenador, codCurso, unidadeFisica));
				}
				else
				{
					listaDocentesRetorno.addAll(listarTodosDocentesDoCurso(codCurso, unidadeFisica));
				}
			}
		}

		// The same docente can come from the course-less turmas and from several courses, so
		// duplicates are removed only once, after all sources are merged.
		return Formatador.removeDuplicatesDataMapList(listaDocentesRetorno);
	}

	/**
	 * Obtem o codigo do docente cujo campo informado da LY_DOCENTE contenha o valor dado,
	 * restrito a pessoa informada, caso haja alguma.
	 * @param nomeCampoLyDocente
	 * @param valorCampoLyDocente
	 * @param codPessoa
	 * @return codigo do docente
	 */
	@Override
	@Transactional
	public Long obterCodigoDocentePorCampoLyDocente(String nomeCampoLyDocente, String valorCampoLyDocente, Long codPessoa) {
		Validacoes.validarCampoObrigatorio(nomeCampoLyDocente, "Nome da Campo da Tabela LY_DOCENTE");

		// The column name is appended straight into the SQL text further down, because a column
		// cannot be passed as a bind parameter. This catalog lookup rejects any name that is not a
		// column of LY_DOCENTE before that happens, so keep it ahead of the query building.
		String consultaCampoLyDisciplina = "SELECT 1 FROM SYSOBJECTS obj INNER JOIN SYSCOLUMNS col ON obj.ID = col.ID WHERE obj.NAME = 'LY_DOCENTE' AND col.NAME = :nomeCampo ";

		Map<String, Object> paramNomeCampo = new HashMap<String, Object>();
		paramNomeCampo.put("nomeCampo", nomeCampoLyDocente);

		if (!repositorio.existeRegistroSql(consultaCampoLyDisciplina, paramNomeCampo)) {
			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.tabela.campo.nao.existe",nomeCampoLyDocente,"LY_DOCENTE"));
		}

		String consulta = null;
		
		// FACULDADE is matched against LY_DOCENTE_UNIDADE rather than LY_DOCENTE. Because of the
		// join, a docente with several units can match through any one of them.
		if(nomeCampoLyDocente.equalsIgnoreCase("FACULDADE")) {
			consulta = new StringBuilder("SELECT d.NUM_FUNC as num_func")
					.append(" FROM LY_DOCENTE d INNER JOIN LY_DOCENTE_UNIDADE du ON du.NUM_FUNC = d.NUM_FUNC")
					.append(" WHERE (:codPessoa is null OR (:codPessoa is not null AND d.PESSOA = :codPessoa)) AND du.")
					.append(nomeCampoLyDocente)
					.append(" like :valor ")
					.toString();
		} else {
			consulta = new StringBuilder("SELECT NUM_FUNC as num_func")
					.append(" FROM LY_DOCENTE")
					.append(" WHERE (:codPessoa is null OR (:codPessoa is not null AND PESSOA = :codPessoa)) AND ")
					.append(nomeCampoLyDocente)
					.append(" like :valor ")
					.toString();
		}


		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codPessoa", codPessoa);
		// The value is wrapped in wildcards for a "contains" match: "123" becomes "%123%". A null
		// value is bound as null, and LIKE NULL matches no row in SQL, so the call ends in the
		// not-found exception below.
		pars.put("valor", valorCampoLyDocente == null ? null : new StringBuilder("%").append(valorCampoLyDocente).append("%").toString());

		DataMap primeiroDocenteMap = repositorio.buscaResultadoUnicoSql(consulta, pars);

		// An empty or null result is reported as a missing docente instead of returning null, so
		// callers always get a code or an exception.
		if(Validacoes.ehNullOuVazio(primeiroDocenteMap)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.docente.nao.existe"));
		}

		return primeiroDocenteMap.getLong("num_func");
	}

}
