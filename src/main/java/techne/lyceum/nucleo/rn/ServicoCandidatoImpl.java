/*
 * Spring service for candidates of a selection contest (concurso). It reads candidate rows with
 * native SQL through Repositorio and creates a candidate, with one course option, from a prospect
 * and a course offer. Three listing methods run the same per-candidate loop. Each looks up
 * convocations, checks today against the contest's ingress window, and looks for an existing
 * student record. A found student sets the status to "Matriculado" and attaches the boleto and, in
 * one case, contract data. Dependencies arrive through a four-argument autowired setter plus three
 * autowired fields, and the service keeps no other state between calls.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.SituacaoCandidato;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno_img;
import techne.lyceum.nucleo.tabela.Ly_convocados_vest;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_proc_seletivo;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_prospecto_captacao;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name "servicoCandidato", which is the name other beans can use to look
 * it up.
 */
@Service("servicoCandidato")
public class ServicoCandidatoImpl implements ServicoCandidato
{
	
	/**
	 * Runs every native query and id lookup in this class, including listings, existence checks,
	 * first-column reads and single-row reads.
	 */
	private Repositorio repositorio;
    /**
     * Supplies the current date and time stamped as the inscription date when a candidate is
     * created from a prospect.
     */
    private ServicoData servicoData;
    /**
     * Inserts the new candidate record, and its return value is what
     * cadastrarCandidatoProspectoInscricao hands back.
     */
    private ServicoCandidatoDAO servicoCandidatoDAO;
    /**
     * Inserts the single course option created alongside each new candidate.
     */
    private ServicoOpcoesProcSeletivoDAO servicoOpcoesProcSeletivoDAO;

	/**
	 * Used by the three listing methods to decide whether a confirmed candidate counts as
	 * convoked.
	 */
	@Autowired 
	private ServicoConvocadosVestDAO servicoConvocadosVestDAO;
	/**
	 * Finds a student either by contest and candidate (in the listings) or by student code (in
	 * obterContratoCandidato).
	 */
	@Autowired 
	private ServicoAlunoDAO servicoAlunoDAO;
	/**
	 * Loads the contest whose ingress start and end dates gate the podeRealizarIngresso flag.
	 */
	@Autowired
	private ServicoConcursoDAO servicoConcursoDAO;

	/**
	 * Spring calls this setter once at bean creation and resolves all four arguments from the
	 * context, so the four fields are set before any service method runs.
	 */
	@Autowired
	public void setRepositorio(Repositorio repositorio, ServicoData servicoData, ServicoCandidatoDAO servicoCandidatoDAO,
			ServicoOpcoesProcSeletivoDAO servicoOpcoesProcSeletivoDAO)
	{
		this.repositorio = repositorio;
		this.servicoData = servicoData;
		this.servicoCandidatoDAO = servicoCandidatoDAO;
		this.servicoOpcoesProcSeletivoDAO = servicoOpcoesProcSeletivoDAO;
	}

    
    /**
     * Returns candidate rows as maps keyed by the lowercase column aliases, ordered by candidate
     * code, filtered by optional prefixes of code and full name.
     */
    @Override
    public List<DataMap> listarCandidatos(String codCandidato, String nomeCandidato, QueryAttributes queryAttributes)
    {
        final StringBuilder consulta = new StringBuilder();
        
        consulta.append("SELECT ");
        consulta.append("   CANDIDATO as candidato, ");
        consulta.append("   NOME_COMPL as nome_compl, ");
        consulta.append("   CONCURSO as concurso, ");
        consulta.append("   NOME_ABREV as nome_abrev, ");
        consulta.append("   DT_NASC as dt_nasc, ");
        consulta.append("   MUNICIPIO_NASC as municipio_nasc, ");
        consulta.append("   PAIS_NASC as pais_nasc, ");
        consulta.append("   NACIONALIDADE as nacionalidade, ");
        consulta.append("   NOME_PAI as nome_pai, ");
        consulta.append("   NOME_MAE as nome_mae, ");
        consulta.append("   SEXO as sexo, ");
        consulta.append("   ESTADO_CIVIL as estado_civil, ");
        consulta.append("   ENDERECO as endereco, ");
        consulta.append("   END_NUM as end_num, ");
        consulta.append("   END_COMPL as end_compl, ");
        consulta.append("   BAIRRO as bairro, ");
        consulta.append("   MUNICIPIO as municipio, ");
        consulta.append("   CEP as cep, ");
        consulta.append("   FONE as fone, ");
        consulta.append("   RG_NUM as rg_num, ");
        consulta.append("   RG_TIPO as rg_tipo, ");
        consulta.append("   RG_EMISSOR as rg_emissor, ");
        consulta.append("   RG_DTEXP as rg_dtexp, ");
        consulta.append("   RG_UF as rg_uf, ");
        consulta.append("   ANOCONCL_2G as anoconcl_2g, ");
        consulta.append("   CURSO as curso ");
        consulta.append("FROM ");
        consulta.append("   LY_CANDIDATO ");
        consulta.append("WHERE ");
        // Each filter is written as "value given and column matches, or value absent". Binding
        // null therefore switches that filter off instead of matching nothing.
        consulta.append("   (((:codCandidato is not null) and (CANDIDATO like :codCandidato )) or (:codCandidato is null)) AND ");
        consulta.append("   (((:nomeCandidato is not null) and (NOME_COMPL like :nomeCandidato )) or (:nomeCandidato is null)) ");
        consulta.append("ORDER BY CANDIDATO ");
        
        DataMap pars = new DataMap();
        // Turns the input into a prefix pattern: "200" becomes "200%" and matches "2001" or
        // "200A", while null stays null so the filter is skipped.
        pars.put("codCandidato", codCandidato == null ? null : (codCandidato+ '%'));
        pars.put("nomeCandidato", nomeCandidato == null ? null : (nomeCandidato+ '%'));

        final List<DataMap> candidatos = repositorio.buscarSqlMap(consulta.toString(), pars, queryAttributes);
                
        return candidatos;
    }


    @Transactional
	@Override
    public Ly_candidato cadastrarCandidatoProspectoInscricao(Long ofertaDeCurso, Long idProspectocaptacao)
	{
		Ly_candidato ret = null;

		// Validation errors from the four checks below are collected in this one exception and
		// raised together by lancarLyceumException, so the caller sees every missing item at once.
		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(idProspectocaptacao, "ID do Prospecto", lex);
		Validacoes.validarCampoObrigatorio(ofertaDeCurso, "Oferta de Curso", lex);

		Ly_prospecto_captacao prospecto = repositorio.buscarPorId(idProspectocaptacao, Ly_prospecto_captacao.class);
		Validacoes.validarObjetoNuloOuVazio(prospecto, "Registro de prospecto captação não encontrado!", lex);

		Ly_oferta_curso ofertaCurso = repositorio.buscarPorId(ofertaDeCurso, Ly_oferta_curso.class);
		Validacoes.validarObjetoNuloOuVazio(ofertaCurso, "Registro de oferta de curso não encontrado!", lex);

		// Past this call both the prospect and the offer have passed their not-null checks, so
		// their getters are used without further guards.
		Validacoes.lancarLyceumException(lex);

		// The person is found through the prospect's pessoa code, and all personal data copied
		// below comes from that record.
		Ly_pessoa pessoa = repositorio.buscarPorId(prospecto.getPessoa(), Ly_pessoa.class);
		
		// A person may have only one candidate per contest. The contest is taken from the offer,
		// and any existing row stops the creation with the localized message.
		String sql = " SELECT 1 FROM LY_CANDIDATO WHERE PESSOA = :codPessoa AND CONCURSO = :concurso ";
		DataMap params = new DataMap();
		params.put("codPessoa", prospecto.getPessoa());
		params.put("concurso", ofertaCurso.getConcurso());
		if (repositorio.existeRegistroSql(sql, params))
		{
			throw new LyceumException(MensagemLyceum.get("ServicoCandidato.cadastrarCandidatoProspectoInscricao.candidato.ja.existente"));
		}
		
		Ly_candidato candidatoNew = new Ly_candidato();
		candidatoNew.setCurso(ofertaCurso.getCurso());
		candidatoNew.setTurno(ofertaCurso.getTurno());
		candidatoNew.setCurriculo(ofertaCurso.getCurriculo());
		candidatoNew.setConcurso(ofertaCurso.getConcurso());
		// New candidates from this path are always marked as Internet inscriptions in the
		// Prospecto situation.
		candidatoNew.setLocal_inscricao("Internet");
		candidatoNew.setSit_candidato_vest(SituacaoCandidato.Prospecto.toString()); //- Prospecto
		candidatoNew.setPessoa(pessoa.getPessoa());
		candidatoNew.setDt_inscricao(servicoData.getDataHoraCorrenteDate());
		candidatoNew.setNome_compl(pessoa.getNome_compl());
		candidatoNew.setNome_abrev(pessoa.getNome_abrev());
		candidatoNew.setBairro(pessoa.getBairro());
		candidatoNew.setCep(pessoa.getCep());
		candidatoNew.setFone_celular(pessoa.getCelular());
		candidatoNew.setEnd_compl(pessoa.getEnd_compl());
		candidatoNew.setCpf(pessoa.getCpf());
		candidatoNew.setRg_dtexp(pessoa.getRg_dtexp());
		candidatoNew.setDt_nasc(pessoa.getDt_nasc());
		candidatoNew.setE_mail(pessoa.getE_mail());
		candidatoNew.setEndereco(pessoa.getEndereco());
		candidatoNew.setEstado_civil(pessoa.getEst_civil());
		candidatoNew.setRg_num(pessoa.getRg_num());
		candidatoNew.setMunicipio(pessoa.getEnd_municipio());
		candidatoNew.setMunicipio_nasc(pessoa.getMunicipio_nasc());
		candidatoNew.setNacionalidade(pessoa.getNacionalidade());
		candidatoNew.setNome_mae(pessoa.getNome_mae());
		candidatoNew.setNome_pai(pessoa.getNome_pai());
		candidatoNew.setEnd_num(pessoa.getEnd_num());
		candidatoNew.setRg_emissor(pessoa.getRg_emissor());
		candidatoNew.setPais_nasc(pessoa.getPais_nasc());
		// Replaces the nationality set a few lines above. The stored value is the person's
		// nationality, or "Brasileira" when that is null or empty.
		candidatoNew.setNacionalidade(Validacoes.ehNullOuVazio(pessoa.getNacionalidade()) ? "Brasileira":pessoa.getNacionalidade());
		candidatoNew.setEnd_pais(pessoa.getEnd_pais());
		candidatoNew.setPassaporte(pessoa.getPassaporte());
		candidatoNew.setSexo(pessoa.getSexo());
		candidatoNew.setFone(pessoa.getFone());
		candidatoNew.setFone_comercial(pessoa.getFone_com());
		candidatoNew.setRg_tipo(pessoa.getRg_tipo());
		candidatoNew.setRg_uf(pessoa.getRg_uf());
		candidatoNew.setNecessidade_especial(pessoa.getNecessidade_especial());
		candidatoNew.setArea(ofertaCurso.getArea());
		// The left-handed, trial-taker, exemption and paid-boleto flags all start as "N" for a
		// prospect-created candidate.
		candidatoNew.setCanhoto("N");
		candidatoNew.setTreineiro("N");
		candidatoNew.setIsento("N");
		candidatoNew.setBoleto_pago("N");
		// These two entries are set as map keys rather than through typed setters, so they travel
		// with the record passed to the DAO insert.
		candidatoNew.put("PERMITE_DUPLICIDADE_RG", "S");
		candidatoNew.put("PERMITE_DUPLICIDADE_CPF", "S");


		// The object returned by the DAO becomes the method's result. The option below, however,
		// is built from candidatoNew.
		ret = (Ly_candidato) servicoCandidatoDAO.incluir(candidatoNew);
		
		// One option with order 1 links the candidate to the offer chosen at creation. Its
		// candidate code is read from candidatoNew after the insert, so the insert must come
		// first.
		Ly_opcoes_proc_seletivo lyOpcoesProcSeletivo = new Ly_opcoes_proc_seletivo();
		lyOpcoesProcSeletivo.setOferta_de_curso(ofertaCurso.getOferta_de_curso());
		lyOpcoesProcSeletivo.setOrdem(new Short("1"));
		lyOpcoesProcSeletivo.setCandidato(candidatoNew.getCandidato());
		lyOpcoesProcSeletivo.setConcurso(candidatoNew.getConcurso());
	
		servicoOpcoesProcSeletivoDAO.incluir(lyOpcoesProcSeletivo);
		
		

		return ret;
	}

	/**
	 * Lists candidates of people tied through LY_RELACIONAMENTO_PESSOA, with contest, offer,
	 * course, shift, series and schedule columns. Each filter is optional, and the flags for
	 * status, ingress, boleto and contract are attached per candidate.
	 */
	@Override
    public List<Ly_candidato> listarCandidatosPessoaResp(Long pessoaResponsavel, String codConcurso, String codCandidato)
    {
		// CONVERT with style 108 and VARCHAR(5) keeps only hours and minutes of the start time,
		// e.g. 14:30:00 becomes "14:30". Inner joins to options and relationships yield one row
		// per option and per relationship of each candidate.
		String sql = "select c.*, PES.NOME_COMPL as nomePessoa, ca.DATA as DATA_ATIVIDADE, CONVERT(VARCHAR(5), ca.HORA_INICIO, 108) HORA_ATIVIDADE,i.NOME_COMP as LOCAL_ATIVIDADE, con.DESCRICAO CONCURSO_DESC, o.OFERTA_DE_CURSO, o.DESCRICAO_ABREV OFERTA_DESC, \n" + 
				"o.DESCRICAO_COMPL OFERTA_DESC_COMPL, a.SIT_ALUNO, o.CURSO, CUR.NOME CURSO_DESC, o.TURNO, \n" + 
				"TUR.DESCRICAO TURNO_DESC, o.CURRICULO, o.SERIE, s.DESCRICAO as SERIE_DESC, o.UNIDADE_FISICA, \n" + 
				"uf.NOME_COMP UNID_FIS_DESC, o.TURMA_PREF, o.ANO_INGRESSO, o.PER_INGRESSO, con.TEM_BOLETO,\n" + 
				"con.PUBLIC_PROVA, con.PUBLIC_RESULT, con.PUBLIC_SALA, con.INSCR_ABERTA, con.DT_INICIO, \n" + 
				"con.DT_FIM, con.INGR_DTINI, con.INGR_DTFIM, con.AGENDADO, con.AGENDAMENTO_PROVA, \n" + 
				"con.FL_FIELD_01 FL_FIELD_01_CONCURSO, con.FL_FIELD_02 FL_FIELD_02_CONCURSO, con.FL_FIELD_03 FL_FIELD_03_CONCURSO, con.FL_FIELD_04 FL_FIELD_04_CONCURSO, con.FL_FIELD_05 FL_FIELD_05_CONCURSO, con.FL_FIELD_06 FL_FIELD_06_CONCURSO, con.FL_FIELD_07 FL_FIELD_07_CONCURSO, con.FL_FIELD_08 FL_FIELD_08_CONCURSO, con.FL_FIELD_09 FL_FIELD_09_CONCURSO, con.FL_FIELD_10 FL_FIELD_10_CONCURSO, \n" + 
				"ops.FL_FIELD_01 FL_FIELD_01_OPCOES, ops.FL_FIELD_02 FL_FIELD_02_OPCOES, ops.FL_FIELD_03 FL_FIELD_03_OPCOES, ops.FL_FIELD_04 FL_FIELD_04_OPCOES, ops.FL_FIELD_05 FL_FIELD_05_OPCOES, ops.FL_FIELD_06 FL_FIELD_06_OPCOES, ops.FL_FIELD_07 FL_FIELD_07_OPCOES, ops.FL_FIELD_08 FL_FIELD_08_OPCOES, ops.FL_FIELD_09 FL_FIELD_09_OPCOES, ops.FL_FIELD_10 FL_FIELD_10_OPCOES, \n" + 
				"o.FL_FIELD_01 FL_FIELD_01_OFERTA_CURSO, o.FL_FIELD_02 FL_FIELD_02_OFERTA_CURSO, o.FL_FIELD_03 FL_FIELD_03_OFERTA_CURSO, o.FL_FIELD_04 FL_FIELD_04_OFERTA_CURSO, o.FL_FIELD_05 FL_FIELD_05_OFERTA_CURSO, o.FL_FIELD_06 FL_FIELD_06_OFERTA_CURSO, o.FL_FIELD_07 FL_FIELD_07_OFERTA_CURSO, o.FL_FIELD_08 FL_FIELD_08_OFERTA_CURSO, o.FL_FIELD_09 FL_FIELD_09_OFERTA_CURSO, o.FL_FIELD_10 FL_FIELD_10_OFERTA_CURSO \n" + 
				"from ly_candidato c \n" + 
				"inner join LY_RELACIONAMENTO_PESSOA rp  on c.PESSOA = rp.pessoa \n" + 
				"inner join LY_CONCURSO con on con.CONCURSO = c.CONCURSO \n" + 
				"inner JOIN  LY_OPCOES_PROC_SELETIVO ops ON OPS.CANDIDATO = c.CANDIDATO AND OPS.CONCURSO = c.CONCURSO \n" + 
				"inner join LY_OFERTA_CURSO o on ops.OFERTA_DE_CURSO=o.OFERTA_DE_CURSO \n" + 
				"left join LY_ALUNO a on c.ALUNO = a.ALUNO \n" + 
				"inner join ly_curso cur on o.CURSO = cur.curso \n" + 
				"inner join ly_turno tur on o.TURNO = tur.TURNO \n" + 
				"left join LY_UNIDADE_FISICA uf on o.UNIDADE_FISICA = uf.UNIDADE_FIS \n" + 
				"left join LY_SERIE s on o.CURSO = s.CURSO and o.TURNO = s.TURNO and o.CURRICULO = s.CURRICULO and o.SERIE = s.SERIE \n" + 
				"left join LY_CONCURSO_AGENDA ca on c.horario_prova = ca.horario_prova and c.concurso = ca.concurso \n" + 
				"left join LY_INSTITUICAO i on i.OUTRA_FACULDADE = ca.UNIDADE \n" + 
				"inner join LY_PESSOA PES on PES.PESSOA = c.PESSOA \n" + 
				"where 1=1 ";
		
		// The base query ends in "where 1=1" so each optional filter below can be appended as "and
		// ..." without tracking whether it is the first.
		DataMap param = new DataMap();
		
		// A responsible person of null or 0 adds no filter, so candidates of anyone with any
		// relationship row are listed.
		if (!Validacoes.ehNullOuVazio(pessoaResponsavel) && pessoaResponsavel != 0) {
			sql = sql + "and rp.PESSOA_PAPEL = :pessoaResponsavel ";
			param.put("pessoaResponsavel", pessoaResponsavel);
		}
		
		if (!Validacoes.ehNullOuVazio(codConcurso)) {
			sql = sql + "and c.concurso = :concurso ";
			param.put("concurso", codConcurso);
		}
		
		if (!Validacoes.ehNullOuVazio(codCandidato)) {
			sql = sql + "and c.candidato = :candidato ";
			param.put("candidato", codCandidato);
		}
		
		// Rows are mapped into Ly_candidato objects. The loop below then adds derived values with
		// put, which callers read by key.
		List<Ly_candidato> retorno = repositorio.buscarSQLDTO(sql, param, Ly_candidato.class);
		
		for (Ly_candidato candidato : retorno) {
			
			// The flag starts true and each failed check below sets it false. No check returns
			// early, so the status and boleto data are still computed for candidates already
			// denied.
			boolean podeRealizarIngresso = true;
			
			//Buscar convocacoes para cada candidato
			List<Ly_convocados_vest> listaConvocacoes = servicoConvocadosVestDAO.listarConvocadosVestibular(candidato.getConcurso(), null, candidato.getCandidato());
			// A candidate shows as "Convocado" only when its situation maps to Confirmado and at
			// least one convocation row exists. Any other combination denies ingress and keeps the
			// stored situation. The status change is made on the returned object only, and nothing
			// here saves it.
			if (SituacaoCandidato.fromString(candidato.getSit_candidato_vest()) == SituacaoCandidato.Confirmado && !Validacoes.ehNullOuVazio(listaConvocacoes)) {
				//Status convocado
				candidato.setSit_candidato_vest("Convocado");
			} else {
				podeRealizarIngresso = false;
			}
			
			//Verificar se possui acesso a parte de ingresso
			Ly_concurso concurso = servicoConcursoDAO.obterConcurso(candidato.getConcurso());
			// The window is checked only when both start and end dates are present; a missing date
			// leaves the flag untouched. Today's time is cleared first, so with a window of 1 to 5
			// March, 5 March at 15:00 still passes, while 6 March or 28 February sets the flag to
			// false.
			if (!Validacoes.ehNullOuVazio(concurso.getIngr_dtini()) && !Validacoes.ehNullOuVazio(concurso.getIngr_dtfim())) {
				
				//O candidato não tem acesso ao processo de pre-matricula (ingresso)
				if (DataUtil.dataAnterior(DataUtil.removeHorario(new Date()), concurso.getIngr_dtini())
					|| DataUtil.dataPosterior(DataUtil.removeHorario(new Date()), concurso.getIngr_dtfim())) {
					podeRealizarIngresso = false;
				}
			}
			
			// An existing student for this contest and candidate means enrolment already happened.
			// Ingress is denied and the status becomes "Matriculado", overriding any "Convocado"
			// set above.
			Ly_aluno dadosAlunoExistente = servicoAlunoDAO.obterAluno(candidato.getConcurso(), candidato.getCandidato());
			if (!Validacoes.ehNullOuVazio(dadosAlunoExistente)) {
				podeRealizarIngresso = false;
				
				//Status matriculado
				candidato.setSit_candidato_vest("Matriculado");

				candidato.put("codigoAluno", dadosAlunoExistente.getAluno());
				
				//Verificar se possui boleto para o aluno
				String sqlBoleto = 	"SELECT MAX(il2.BOLETO) AS BOLETO FROM LY_ITEM_LANC il2 "
						+ "JOIN VW_COBRANCA c ON il2.COBRANCA = c.COBRANCA WHERE il2.PARCELA = 1 and c.valor > 0 and c.ALUNO = :aluno GROUP BY il2.ALUNO ";
				DataMap paramBoleto = new DataMap();
				paramBoleto.put("aluno", dadosAlunoExistente.getAluno());
				Object boleto = repositorio.buscaPrimeiroCampoSql(sqlBoleto, paramBoleto);
				if (!Validacoes.ehNullOuVazio(boleto)) {
					candidato.put("boletoIngresso", boleto);
				}
				
				//Verificar se existe contrato disponível para o aluno
				boolean temContrato = false;
				
				DataMap paramIdAluno = new DataMap();
				paramIdAluno.put("idAluno", dadosAlunoExistente.getAluno());
				
				// The contract check appears only in this listing method. The other two listings
				// never set temContrato.
				String sqlContrato = "SELECT 1 FROM LY_CONTRATO_ALUNO WHERE ALUNO = :idAluno ";
				temContrato = repositorio.existeRegistroSql(sqlContrato, paramIdAluno);
				if (!Validacoes.ehNullOuVazio(temContrato)) {
					candidato.put("temContrato", temContrato);
				}
				
			}
			
			// The final flag is stored on every candidate, true or false, so callers can always
			// read podeRealizarIngresso.
			candidato.put("podeRealizarIngresso", podeRealizarIngresso);
		}
		
		return retorno;
    }
	
	/**
	 * Same per-candidate enrichment as listarCandidatosPessoaResp, but candidates are reached
	 * through the prospect's own person and include the option order. The contract check is left
	 * out.
	 */
	@Override
	public List<Ly_candidato> listarCandidatosProcessoSeletivo(
			Long idProspectoCaptacao) {
		String sql = "select c.*, ca.DATA as DATA_ATIVIDADE, CONVERT(VARCHAR(5), ca.HORA_INICIO, 108) HORA_ATIVIDADE,i.NOME_COMP as LOCAL_ATIVIDADE, con.DESCRICAO CONCURSO_DESC, o.OFERTA_DE_CURSO, o.DESCRICAO_ABREV OFERTA_DESC, \n" + 
				" ops.ORDEM, o.DESCRICAO_COMPL OFERTA_DESC_COMPL, a.SIT_ALUNO, o.CURSO, CUR.NOME CURSO_DESC, o.TURNO, \n" + 
				" TUR.DESCRICAO TURNO_DESC, o.CURRICULO, o.SERIE, s.DESCRICAO as SERIE_DESC, o.UNIDADE_FISICA, \n" + 
				" uf.NOME_COMP UNID_FIS_DESC, o.TURMA_PREF, o.ANO_INGRESSO, o.PER_INGRESSO, con.TEM_BOLETO,\n" + 
				" con.PUBLIC_PROVA, con.PUBLIC_RESULT, con.PUBLIC_SALA, con.INSCR_ABERTA, con.DT_INICIO, \n" + 
				" con.DT_FIM, con.INGR_DTINI, con.INGR_DTFIM, con.AGENDADO, con.AGENDAMENTO_PROVA, \n" + 
				" con.FL_FIELD_01 FL_FIELD_01_CONCURSO, con.FL_FIELD_02 FL_FIELD_02_CONCURSO, con.FL_FIELD_03 FL_FIELD_03_CONCURSO, con.FL_FIELD_04 FL_FIELD_04_CONCURSO, con.FL_FIELD_05 FL_FIELD_05_CONCURSO, con.FL_FIELD_06 FL_FIELD_06_CONCURSO, con.FL_FIELD_07 FL_FIELD_07_CONCURSO, con.FL_FIELD_08 FL_FIELD_08_CONCURSO, con.FL_FIELD_09 FL_FIELD_09_CONCURSO, con.FL_FIELD_10 FL_FIELD_10_CONCURSO, \n" + 
				" ops.FL_FIELD_01 FL_FIELD_01_OPCOES, ops.FL_FIELD_02 FL_FIELD_02_OPCOES, ops.FL_FIELD_03 FL_FIELD_03_OPCOES, ops.FL_FIELD_04 FL_FIELD_04_OPCOES, ops.FL_FIELD_05 FL_FIELD_05_OPCOES, ops.FL_FIELD_06 FL_FIELD_06_OPCOES, ops.FL_FIELD_07 FL_FIELD_07_OPCOES, ops.FL_FIELD_08 FL_FIELD_08_OPCOES, ops.FL_FIELD_09 FL_FIELD_09_OPCOES, ops.FL_FIELD_10 FL_FIELD_10_OPCOES, \n" + 
				" o.FL_FIELD_01 FL_FIELD_01_OFERTA_CURSO, o.FL_FIELD_02 FL_FIELD_02_OFERTA_CURSO, o.FL_FIELD_03 FL_FIELD_03_OFERTA_CURSO, o.FL_FIELD_04 FL_FIELD_04_OFERTA_CURSO, o.FL_FIELD_05 FL_FIELD_05_OFERTA_CURSO, o.FL_FIELD_06 FL_FIELD_06_OFERTA_CURSO, o.FL_FIELD_07 FL_FIELD_07_OFERTA_CURSO, o.FL_FIELD_08 FL_FIELD_08_OFERTA_CURSO, o.FL_FIELD_09 FL_FIELD_09_OFERTA_CURSO, o.FL_FIELD_10 FL_FIELD_10_OFERTA_CURSO \n" + 
				" from ly_candidato c \n" + 
				" inner join ly_prospecto_captacao pro on pro.pessoa = c.PESSOA \n" +
				" inner join LY_CONCURSO con on con.CONCURSO = c.CONCURSO \n" + 
				" inner JOIN  LY_OPCOES_PROC_SELETIVO ops ON OPS.CANDIDATO = c.CANDIDATO AND OPS.CONCURSO = c.CONCURSO \n" + 
				" inner join LY_OFERTA_CURSO o on ops.OFERTA_DE_CURSO=o.OFERTA_DE_CURSO \n" + 
				" left join LY_ALUNO a on c.ALUNO = a.ALUNO \n" + 
				" inner join ly_curso cur on o.CURSO = cur.curso \n" + 
				" inner join ly_turno tur on o.TURNO = tur.TURNO \n" + 
				" left join LY_UNIDADE_FISICA uf on o.UNIDADE_FISICA = uf.UNIDADE_FIS \n" + 
				" left join LY_SERIE s on o.CURSO = s.CURSO and o.TURNO = s.TURNO and o.CURRICULO = s.CURRICULO and o.SERIE = s.SERIE \n" + 
				" left join LY_CONCURSO_AGENDA ca on c.horario_prova = ca.horario_prova and c.concurso = ca.concurso \n" + 
				" left join LY_INSTITUICAO i on i.OUTRA_FACULDADE = ca.UNIDADE \n" + 
				" where 1=1 ";
				
				
		
				// With a null prospect id no filter is added, and the query returns candidates of
				// every person who has any prospect record.
				DataMap param = new DataMap();
				
				if (!Validacoes.ehNullOuVazio(idProspectoCaptacao)) {
					sql = sql + "and pro.ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao ";
					param.put("idProspectoCaptacao", idProspectoCaptacao);
				}

				
				List<Ly_candidato> retorno = repositorio.buscarSQLDTO(sql, param, Ly_candidato.class);
				
				for (Ly_candidato candidato : retorno) {
					
					boolean podeRealizarIngresso = true;
					
					//Buscar convocacoes para cada candidato
					List<Ly_convocados_vest> listaConvocacoes = servicoConvocadosVestDAO.listarConvocadosVestibular(candidato.getConcurso(), null, candidato.getCandidato());
					if (SituacaoCandidato.fromString(candidato.getSit_candidato_vest()) == SituacaoCandidato.Confirmado && !Validacoes.ehNullOuVazio(listaConvocacoes)) {
						//Status convocado
						candidato.setSit_candidato_vest("Convocado");
					} else {
						podeRealizarIngresso = false;
					}
					
					//Verificar se possui acesso a parte de ingresso
					Ly_concurso concurso = servicoConcursoDAO.obterConcurso(candidato.getConcurso());
					if (!Validacoes.ehNullOuVazio(concurso.getIngr_dtini()) && !Validacoes.ehNullOuVazio(concurso.getIngr_dtfim())) {
						
						//O candidato não tem acesso ao processo de pre-matricula (ingresso)
						if (DataUtil.dataAnterior(DataUtil.removeHorario(new Date()), concurso.getIngr_dtini())
							|| DataUtil.dataPosterior(DataUtil.removeHorario(new Date()), concurso.getIngr_dtfim())) {
							podeRealizarIngresso = false;
						}
					}
					
					Ly_aluno dadosAlunoExistente = servicoAlunoDAO.obterAluno(candidato.getConcurso(), candidato.getCandidato());
					if (!Validacoes.ehNullOuVazio(dadosAlunoExistente)) {
						podeRealizarIngresso = false;
						
						//Status matriculado
						candidato.setSit_candidato_vest("Matriculado");
						
						candidato.put("codigoAluno", dadosAlunoExistente.getAluno());
						
						//Verificar se possui boleto para o aluno
						String sqlBoleto = 	"SELECT MAX(il2.BOLETO) AS BOLETO FROM LY_ITEM_LANC il2 "
								+ "JOIN LY_COBRANCA c ON il2.COBRANCA = c.COBRANCA WHERE il2.PARCELA = 1 and c.ALUNO = :aluno GROUP BY il2.ALUNO ";
						DataMap paramBoleto = new DataMap();
						paramBoleto.put("aluno", dadosAlunoExistente.getAluno());
						Object boleto = repositorio.buscaPrimeiroCampoSql(sqlBoleto, paramBoleto);
						if (!Validacoes.ehNullOuVazio(boleto)) {
							candidato.put("boletoIngresso", boleto);
						}
						
					}
					
					candidato.put("podeRealizarIngresso", podeRealizarIngresso);
				}
				
				return retorno;
	}
	
	/**
	 * Resolves the prospect behind a candidate in two steps. It first tries the prospect of a
	 * related person (PESSOA_PAPEL), then the prospect of the candidate's own person, and throws
	 * when neither query returns a row.
	 */
	@Override
	public Long obterIdProspectoCaptacaoDoResponsavelDoCandidato(String concurso, String candidato) {
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		Validacoes.validarCampoObrigatorio(candidato, "Candidato");
		
		// The first query also requires the candidate to have an option whose offer, course and
		// shift all exist, because every join here is an inner join.
		String sql = " SELECT PC.ID_PROSPECTO_CAPTACAO " 
					+" FROM LY_CANDIDATO C "
					+" INNER JOIN LY_RELACIONAMENTO_PESSOA RP ON C.PESSOA = RP.PESSOA "
					+" INNER JOIN LY_CONCURSO CON ON CON.CONCURSO = C.CONCURSO "
					+" INNER JOIN LY_OPCOES_PROC_SELETIVO OPS ON OPS.CANDIDATO = C.CANDIDATO AND OPS.CONCURSO = C.CONCURSO "
					+" INNER JOIN LY_OFERTA_CURSO O ON OPS.OFERTA_DE_CURSO=O.OFERTA_DE_CURSO "
					+" INNER JOIN LY_CURSO CUR ON O.CURSO = CUR.CURSO "
					+" INNER JOIN LY_TURNO TUR ON O.TURNO = TUR.TURNO "
					+" INNER JOIN LY_PROSPECTO_CAPTACAO PC ON RP.PESSOA_PAPEL = PC.PESSOA "
					+" WHERE C.CANDIDATO = :candidato "
					+"   AND C.CONCURSO = :concurso ";
					
		DataMap params = new DataMap();
		params.put("concurso", concurso);
		params.put("candidato", candidato);
		
		DataMap dados = repositorio.buscaResultadoUnicoSql(sql, params);
		
        if(dados != null){
            return dados.getLong("ID_PROSPECTO_CAPTACAO");
        }else{
        	//Buscar tambem pelo proprio prospecto da pessoa
    		String sql2 = " SELECT PC.ID_PROSPECTO_CAPTACAO " 
					+" FROM LY_CANDIDATO C "
					+" INNER JOIN LY_PROSPECTO_CAPTACAO PC ON C.PESSOA = PC.PESSOA "
					+" WHERE C.CANDIDATO = :candidato "
					+"   AND C.CONCURSO = :concurso ";
					
        	// The fallback reuses the same parameter map, since both queries bind only :candidato
        	// and :concurso.
        	DataMap dados2 = repositorio.buscaResultadoUnicoSql(sql2, params);
        
        	if(dados2 != null){
                return dados2.getLong("ID_PROSPECTO_CAPTACAO");
            }
        	
        	// Reached only when both queries return null, so callers never get a null id from this
        	// method.
        	throw new LyceumException("Não foi possível obter o responsável pela inscrição do candidato informado.");
		}
	}
	
	/**
	 * History listing per prospect with contest and schedule details but no option or offer
	 * columns. Those come from listaroOpcoesCandidatosHistoricoProcessoSeletivo. The status,
	 * ingress and boleto loop matches the other listings, minus the contract flag.
	 */
	@Transactional
	@Override
	public List<Ly_candidato> listarCandidatosHistoricoProcessoSeletivo(Long idProspectoCaptacao) {
		String sql =  "select c.*, ca.DATA as DATA_ATIVIDADE, CONVERT(VARCHAR(5),  ca.HORA_INICIO, 108) HORA_ATIVIDADE,i.NOME_COMP as LOCAL_ATIVIDADE, con.DESCRICAO CONCURSO_DESC,  a.SIT_ALUNO \n" + 
				"from ly_candidato c \n" + 
				"inner join ly_prospecto_captacao pro on pro.pessoa = c.PESSOA \n" +
				"inner join LY_CONCURSO con on con.CONCURSO = c.CONCURSO \n" + 
				"left join LY_CONCURSO_AGENDA ca on c.horario_prova = ca.horario_prova and c.concurso = ca.concurso \n" + 
				"left join LY_INSTITUICAO i on i.OUTRA_FACULDADE = ca.UNIDADE \n" + 
				"left join LY_ALUNO a on c.ALUNO = a.ALUNO  \n" +
				"where 1=1 ";

		DataMap param = new DataMap();
		
		// As in the other prospect listing, a null id leaves the query unfiltered across all
		// prospect persons.
		if (!Validacoes.ehNullOuVazio(idProspectoCaptacao)) {
			sql = sql + "and pro.ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao ";
			param.put("idProspectoCaptacao", idProspectoCaptacao);
		}

		
		List<Ly_candidato> retorno = repositorio.buscarSQLDTO(sql, param, Ly_candidato.class);
		
		for (Ly_candidato candidato : retorno) {
			
			boolean podeRealizarIngresso = true;
			
			//Buscar convocacoes para cada candidato
			List<Ly_convocados_vest> listaConvocacoes = servicoConvocadosVestDAO.listarConvocadosVestibular(candidato.getConcurso(), null, candidato.getCandidato());
			if (SituacaoCandidato.fromString(candidato.getSit_candidato_vest()) == SituacaoCandidato.Confirmado && !Validacoes.ehNullOuVazio(listaConvocacoes)) {
				//Status convocado
				candidato.setSit_candidato_vest("Convocado");
			} else {
				podeRealizarIngresso = false;
			}
			
			//Verificar se possui acesso a parte de ingresso
			Ly_concurso concurso = servicoConcursoDAO.obterConcurso(candidato.getConcurso());
			if (!Validacoes.ehNullOuVazio(concurso.getIngr_dtini()) && !Validacoes.ehNullOuVazio(concurso.getIngr_dtfim())) {
				
				//O candidato não tem acesso ao processo de pre-matricula (ingresso)
				if (DataUtil.dataAnterior(DataUtil.removeHorario(new Date()), concurso.getIngr_dtini())
					|| DataUtil.dataPosterior(DataUtil.removeHorario(new Date()), concurso.getIngr_dtfim())) {
					podeRealizarIngresso = false;
				}
			}
			
			Ly_aluno dadosAlunoExistente = servicoAlunoDAO.obterAluno(candidato.getConcurso(), candidato.getCandidato());
			if (!Validacoes.ehNullOuVazio(dadosAlunoExistente)) {
				podeRealizarIngresso = false;
				
				//Status matriculado
				candidato.setSit_candidato_vest("Matriculado");
				
				candidato.put("codigoAluno", dadosAlunoExistente.getAluno());
				
				//Verificar se possui boleto para o aluno
				String sqlBoleto = 	"SELECT MAX(il2.BOLETO) AS BOLETO FROM LY_ITEM_LANC il2 "
						+ "JOIN VW_COBRANCA c ON il2.COBRANCA = c.COBRANCA WHERE il2.PARCELA = 1 AND C.VALOR > 0 and c.ALUNO = :aluno GROUP BY il2.ALUNO ";
				DataMap paramBoleto = new DataMap();
				paramBoleto.put("aluno", dadosAlunoExistente.getAluno());
				Object boleto = repositorio.buscaPrimeiroCampoSql(sqlBoleto, paramBoleto);
				if (!Validacoes.ehNullOuVazio(boleto)) {
					candidato.put("boletoIngresso", boleto);
				}
				
			}
			
			candidato.put("podeRealizarIngresso", podeRealizarIngresso);
		}
		
		return retorno;
	}
	
	/**
	 * Returns every course option of one candidate in one contest, with offer, course, shift,
	 * series and contest columns, ordered by option order so the first choice comes first.
	 */
	@Transactional
	@Override
	public List<Ly_candidato> listaroOpcoesCandidatosHistoricoProcessoSeletivo(String candidato, String concurso){
		
		// Both keys are checked before the query runs because the SQL binds them as plain equality
		// filters.
		Validacoes.validarCampoObrigatorio(candidato, "Candidato");
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		
		String sql = "SELECT o.OFERTA_DE_CURSO, o.DESCRICAO_ABREV OFERTA_DESC, \n" + 
				"ops.ORDEM, o.DESCRICAO_COMPL OFERTA_DESC_COMPL, o.CURSO, CUR.NOME CURSO_DESC, o.TURNO, \n" + 
				"TUR.DESCRICAO TURNO_DESC, o.CURRICULO, o.SERIE, s.DESCRICAO as SERIE_DESC, o.UNIDADE_FISICA, \n" + 
				"uf.NOME_COMP UNID_FIS_DESC, o.TURMA_PREF, o.ANO_INGRESSO, o.PER_INGRESSO, con.TEM_BOLETO, \n" + 
				"con.PUBLIC_PROVA, con.PUBLIC_RESULT, con.PUBLIC_SALA, con.INSCR_ABERTA, con.DT_INICIO, \n" + 
				"con.DT_FIM, con.INGR_DTINI, con.INGR_DTFIM, con.AGENDADO, con.AGENDAMENTO_PROVA, \n" + 
				"con.FL_FIELD_01 FL_FIELD_01_CONCURSO, con.FL_FIELD_02 FL_FIELD_02_CONCURSO, con.FL_FIELD_03 FL_FIELD_03_CONCURSO, con.FL_FIELD_04 FL_FIELD_04_CONCURSO, con.FL_FIELD_05 FL_FIELD_05_CONCURSO, con.FL_FIELD_06 FL_FIELD_06_CONCURSO,  \n" + 
				"con.FL_FIELD_07 FL_FIELD_07_CONCURSO, con.FL_FIELD_08 FL_FIELD_08_CONCURSO, con.FL_FIELD_09 FL_FIELD_09_CONCURSO,  \n" + 
				"con.FL_FIELD_10 FL_FIELD_10_CONCURSO, \n" + 
				"ops.FL_FIELD_01 FL_FIELD_01_OPCOES, ops.FL_FIELD_02 FL_FIELD_02_OPCOES, ops.FL_FIELD_03 FL_FIELD_03_OPCOES, ops.FL_FIELD_04 FL_FIELD_04_OPCOES, \n" + 
				"ops.FL_FIELD_05 FL_FIELD_05_OPCOES, ops.FL_FIELD_06 FL_FIELD_06_OPCOES, ops.FL_FIELD_07 FL_FIELD_07_OPCOES, ops.FL_FIELD_08 FL_FIELD_08_OPCOES, \n" + 
				"ops.FL_FIELD_09 FL_FIELD_09_OPCOES, ops.FL_FIELD_10 FL_FIELD_10_OPCOES, \n" + 
				"o.FL_FIELD_01 FL_FIELD_01_OFERTA_CURSO, o.FL_FIELD_02 FL_FIELD_02_OFERTA_CURSO, o.FL_FIELD_03 FL_FIELD_03_OFERTA_CURSO, o.FL_FIELD_04  \n" + 
				"FL_FIELD_04_OFERTA_CURSO, o.FL_FIELD_05 FL_FIELD_05_OFERTA_CURSO, o.FL_FIELD_06 FL_FIELD_06_OFERTA_CURSO, o.FL_FIELD_07 FL_FIELD_07_OFERTA_CURSO,  \n" + 
				"o.FL_FIELD_08 FL_FIELD_08_OFERTA_CURSO, o.FL_FIELD_09 FL_FIELD_09_OFERTA_CURSO, o.FL_FIELD_10 FL_FIELD_10_OFERTA_CURSO \n" + 
				"FROM \n" + 
				"ly_candidato c \n" + 
				"inner join LY_CONCURSO con on con.CONCURSO = c.CONCURSO \n" + 
				"inner JOIN  LY_OPCOES_PROC_SELETIVO ops ON OPS.CANDIDATO = c.CANDIDATO AND OPS.CONCURSO = c.CONCURSO \n" + 
				"inner join LY_OFERTA_CURSO o on ops.OFERTA_DE_CURSO=o.OFERTA_DE_CURSO \n" + 
				"inner join ly_curso cur on o.CURSO = cur.curso \n" + 
				"inner join ly_turno tur on o.TURNO = tur.TURNO \n" + 
				"left join LY_UNIDADE_FISICA uf on o.UNIDADE_FISICA = uf.UNIDADE_FIS \n" + 
				"left join LY_SERIE s on o.CURSO = s.CURSO and o.TURNO = s.TURNO and o.CURRICULO = s.CURRICULO and o.SERIE = s.SERIE \n" + 
				"where 1=1 \n" + 
				"and c.CANDIDATO = :candidato \n" + 
				"and c.CONCURSO = :concurso \n" +
				" order by c.CANDIDATO, c.CONCURSO, ops.ordem";
		DataMap param = new DataMap();
		
		param.put("candidato", candidato);
		param.put("concurso", concurso );
		
		return repositorio.buscarSQLDTO(sql, param, Ly_candidato.class);
		
	}
	
	/**
	 * Returns the contract image text of a student, or "" when the student, a contract row or an
	 * image row is missing. Callers can therefore test for an empty string instead of null.
	 */
	@Override
	public String obterContratoCandidato(String codAluno){
		
		
		String contratoAluno = "";
		
		Ly_aluno dadosAlunoExistente = servicoAlunoDAO.obterAluno(codAluno);
		
		if( !Validacoes.ehNullOuVazio(dadosAlunoExistente) ){
			
			String contratoIdSQL = "SELECT ID_CONTRATO_ALUNO FROM LY_CONTRATO_ALUNO WHERE ALUNO = :aluno";
			DataMap paramGetIdContrato = new DataMap();
			paramGetIdContrato.put("aluno", dadosAlunoExistente.getAluno());
			// The query has no ORDER BY. When a student has several contracts, the first row the
			// database returns decides which image is read.
			List<Ly_contrato_aluno> contratoIdMap =  repositorio.buscarSQLDTO(contratoIdSQL, paramGetIdContrato, Ly_contrato_aluno.class);
			
			if( !Validacoes.ehNullOuVazio(contratoIdMap)){
				
				String contratoImagemSQL= "SELECT IMAGEM FROM LY_CONTRATO_ALUNO_IMG WHERE ID_CONTRATO_ALUNO = :idContratoAluno";
				DataMap paramContrato = new DataMap();
				// The id is read with the lowercase key "id_contrato_aluno" from the mapped row,
				// which is how DataMap exposes the selected column here.
				paramContrato.put("idContratoAluno", contratoIdMap.get(0).get("id_contrato_aluno"));
				List<Ly_contrato_aluno_img> contratoMap =  repositorio.buscarSQLDTO(contratoImagemSQL, paramContrato, Ly_contrato_aluno_img.class);
				
				if( !Validacoes.ehNullOuVazio(contratoMap)){
					DataMap mp = contratoMap.get(0);
					// Only the first image row for that contract is used.
					contratoAluno = mp.getString("imagem");
				}	
				
			}
		}
		
		return contratoAluno;
	}

	/**
	 * Tells whether any candidate record of this person has a vestibular option whose course
	 * matches the offer's offered course. No contest filter is applied, so an option in any
	 * contest counts.
	 */
	@Override
	public boolean existeCandidatoInscritoNoConcursoGraduacao(String codPessoa, String codigoOferta) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Pessoa");
		Validacoes.validarCampoObrigatorio(codigoOferta, "Oferta");
		
		// Joining the contest only requires that the option's contest exists. The person filter
		// goes through a subquery because one person may own several candidate codes, one per
		// contest.
		String sql = "SELECT 1"
		+ " from LY_OPCOES_VEST ov "
		+ "                                                                            "
		+ " INNER JOIN LY_OFERTA_CURSO oc ON oc.CURSO_OFERTADO = ov.CURSO_VEST "
		+ "                                        "
		+ " INNER JOIN LY_CONCURSO con ON con.CONCURSO = ov.CONCURSO "
		+ "                                                  "
		+ " INNER JOIN LY_CANDIDATO can ON can.CANDIDATO = ov.CANDIDATO "
		+ "                                               "
		+ " WHERE can.CANDIDATO IN (SELECT CANDIDATO FROM LY_CANDIDATO WHERE PESSOA = :codPessoa) "
		+ "                     "
		+ " AND oc.OFERTA_DE_CURSO = :codigoOferta "
		+ "                                                                     "
		+ "";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codPessoa", codPessoa);
		params.put("codigoOferta", codigoOferta);
	
		// True as soon as one matching row exists, whatever the number of matching options.
		boolean resultado = repositorio.existeRegistroSql(sql, params);
		
		Validacoes.validarCampoObrigatorio(resultado, "Resultado");
		
		return resultado;
	}
	

}
