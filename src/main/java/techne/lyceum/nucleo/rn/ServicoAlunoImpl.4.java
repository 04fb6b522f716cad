package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.S_permite_alter_dadosaca;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.modelo.TipoFiltro;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_fl_aluno;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

/**
 * Student service. It lists students with debt data and applies partial updates that are checked
 * against permissions returned by a stored procedure.
 */
@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

	private Repositorio repositorio;
	
	private ServicoEvento servicoEvento;
	
	private ServicoData servicoData;
	
	/**
	 * Every filter except codUnidadeEnsino is optional and may be null. Each result row is one
	 * student with one debit entry.
	 */
	@Override
	public List<DataMap> listarAlunosDadosFinanceiros(String codUnidadeEnsino,
			String codAluno, String nomeAluno, String codTurma, Date dataInicioTurma,
			Date dataFimTurma, String codLancamento, String descricaoDivida,
			Date dataInicioEmissaoDivida, Date dataFimEmissaoDivida,
			Boolean turmaIniciada, Boolean comPagamento) {
		
		// The unit code is required here even though the query also accepts a null
		// :codUnidadeEnsino.
		Validacoes.validarCampoObrigatorio(codUnidadeEnsino, "Código da Unidade de Ensino");
		
		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT ")
				.append("a.codAluno as codAluno, ")
				.append("a.pessoa.codPessoa as codPessoa, ")
				.append("a.turmaPreferencial as turmaPreferencial, ")
				.append("a.serie.id.codCurso as codCurso, ")
				.append("a.serie.id.codTurno as codTurno, ")
				.append("a.serie.id.codCurriculo as codCurriculo, ")
				.append("a.serie.id.codSerie as codSerie, ")
				.append("a.anoIngresso as anoIngresso, ")
				.append("a.semestreIngresso as semestreIngresso, ")
				.append("a.tipoIngresso.codTipoIngresso as codTipoIngresso, ")				
				.append("a.anoConclusao2Grau as anoConclusao2Grau, ")			
				.append("a.unidadeFisica as unidadeFisica, ")
				.append("a.tipoAluno as tipoAluno, ")
				.append("a.EMailInterno as EMailInterno, ")			
				.append("a.dataIngresso as dataIngresso, ")
				
				.append("p.nomeCompleto as nomeCompletoPessoa, ")
				.append("p.cpf as cpf, ")
				.append("p.passaporte as passaporte, ")
				.append("p.celular.numeroCompleto as celular, ")
				.append("p.telefoneResidencial.numeroCompleto as telefone, ")
				.append("p.emailExterno as emailExterno, ")
				
				.append("ld.valor as valor, ")
				.append("ld.data as dataLancamentoDebito, ")
				.append("MAX(lc.data) as dataUltimoPagamento, ")
				.append("ld.lancDeb as lancDeb ")
				.append("FROM Aluno a ")
				.append("LEFT JOIN a.pessoa p ")
				.append("JOIN a.matriculas m ")				
				.append("LEFT JOIN a.lancamentosDebito ld ")
				.append("LEFT JOIN ld.itemLancamentos il ")
				.append("LEFT JOIN il.cobranca c ")		
				.append("LEFT JOIN il.boleto b ")
				.append("LEFT JOIN b.lancCreditos lc ")		
				.append("WHERE ")	
				.append("a.situacaoAluno = 'Ativo' AND ")
				.append("(((:codUnidadeEnsino is not null) and (a.unidadeEnsino.unidadeEns = :codUnidadeEnsino)) or (:codUnidadeEnsino is null)) AND ")	
				.append("(((:codAluno is not null) and (a.codAluno = :codAluno)) or (:codAluno is null)) AND ")
				.append("(((:nomeAluno is not null) and (a.nomeCompleto like :nomeAluno)) or (:nomeAluno is null)) AND ")	
				.append("(((:codTurma is not null) and (EXISTS (SELECT 1 FROM Matricula m WHERE m.aluno = a AND m.id.turma = :codTurma))) or (:codTurma is null)) AND ")	
				.append("(((:turmaIniciada is not null) and (:turmaIniciada = 1) and (m.turma.dataInicio <= :dataHoje)) or ((:turmaIniciada is not null) and (:turmaIniciada = 0) and (m.turma.dataInicio > :dataHoje)) or (:turmaIniciada is null)) AND ")	
				.append("(((:dataInicioTurma is not null) and (m.turma.dataInicio >= :dataInicioTurma)) or (:dataInicioTurma is null)) AND ")		
				.append("(((:dataFimTurma is not null) and (m.turma.dataFim <= :dataFimTurma)) or (:dataFimTurma is null)) AND ")
				.append("(((:codLancamento is not null) and (ld.codLanc.codigoLanc = :codLancamento)) or (:codLancamento is null)) AND ")	
				.append("(((:descricaoDivida is not null) and (ld.descricao like :descricaoDivida)) or (:descricaoDivida is null)) AND ")	
				.append("(((:dataInicioEmissaoDivida is not null) and (ld.data >= :dataInicioEmissaoDivida)) or (:dataInicioEmissaoDivida is null)) AND ")	
				.append("(((:dataFimEmissaoDivida is not null) and (ld.data <= :dataFimEmissaoDivida)) or (:dataFimEmissaoDivida is null)) AND ")		
				.append("(((:comPagamento is not null) and (:comPagamento = 1) and (EXISTS (SELECT 1 FROM VwCobranca vc WHERE vc.id.cobranca = c.cobranca AND vc.id.valor = 0))) or ((:comPagamento is not null) and (:comPagamento = 0) and (EXISTS (SELECT 1 FROM VwCobranca vc WHERE vc.id.cobranca = c.cobranca AND vc.id.valor <> 0))) or (:comPagamento is null)) ")	
				
				.append("GROUP BY ")
				.append("a.codAluno, ")
				.append("a.pessoa.codPessoa, ")
				.append("a.turmaPreferencial, ")
				.append("a.serie.id.codCurso, ")
				.append("a.serie.id.codTurno, ")
				.append("a.serie.id.codCurriculo, ")
				.append("a.serie.id.codSerie, ")
				.append("a.anoIngresso, ")
				.append("a.semestreIngresso, ")
				.append("a.tipoIngresso.codTipoIngresso, ")			
				.append("a.anoConclusao2Grau, ")
				.append("a.unidadeFisica, ")
				.append("a.tipoAluno, ")
				.append("a.EMailInterno, ")
				.append("a.dataIngresso, ")
				.append("p.nomeCompleto, ")
				.append("p.cpf, ")
				.append("p.passaporte, ")
				.append("p.celular.numeroCompleto, ")
				.append("p.telefoneResidencial.numeroCompleto, ")
				.append("p.emailExterno, ")
				
				.append("ld.valor, ")
				.append("ld.data, ")			
				.append("ld.lancDeb ");	

		Map<String,Object> pars = new HashMap<String,Object>();
		// dataHoje is used only by the turmaIniciada filter. True keeps classes already started
		// (dataInicio <= now), and false keeps those not yet started.
		pars.put("dataHoje", servicoData.getDataHoraCorrenteDate());
		pars.put("codUnidadeEnsino", codUnidadeEnsino);
		pars.put("codAluno", codAluno);		
		// The name is wrapped as %name% for a contains match with LIKE. For example, "Silva"
		// becomes "%Silva%". Null stays null so the filter is off.
		pars.put("nomeAluno", nomeAluno == null ? null : new StringBuilder("%").append(nomeAluno).append("%").toString());
		pars.put("codTurma", codTurma);
		pars.put("dataInicioTurma", dataInicioTurma);
		pars.put("dataFimTurma", dataFimTurma);
		pars.put("codLancamento", codLancamento);
		pars.put("descricaoDivida", descricaoDivida == null ? null : new StringBuilder("%").append(descricaoDivida).append("%").toString());
		pars.put("dataInicioEmissaoDivida", dataInicioEmissaoDivida);
		pars.put("dataFimEmissaoDivida", dataFimEmissaoDivida);
		// The query compares :turmaIniciada and :comPagamento with 1 and 0, so the Boolean is
		// passed as an Integer. Null is kept so the "is null" branch disables the filter.
		pars.put("turmaIniciada", turmaIniciada == null ? null : (turmaIniciada ? 1 : 0));
		pars.put("comPagamento", comPagamento == null ? null : (comPagamento ? 1 : 0));
		
		List<DataMap> dadosAlunos = null;			
				
		dadosAlunos = repositorio.buscarJPQLMap(consulta.toString(), pars);

		return dadosAlunos;
	}
	
	/**
	 * Builds a map with only the changed fields and delegates to the map-based alterarAluno.
	 */
	@Override
	@Transactional
	public void alterarAluno(Ly_aluno alunoNovo, Ly_aluno alunoAntigo, String origem) {
		
		DataMap alunoMap = new DataMap();
								
		//Somente os campos preenchidos e alterados em relação ao aluno antigo são colocados no map "alunoMap"
		
		alunoMap.put("codAluno", alunoNovo.getAluno());
		
		// Only fields that are non-null in alunoNovo and differ from alunoAntigo enter the map. A
		// null in alunoNovo therefore never clears a stored value. alunoAntigo must not be null,
		// since its getters are called for every field.
		if((alunoNovo.getPessoa() != null) && (!alunoNovo.getPessoa().equals(alunoAntigo.getPessoa())))
			alunoMap.put("pessoa.codPessoa", alunoNovo.getPessoa());
		
		if((alunoNovo.getTurma_pref() != null) && (!alunoNovo.getTurma_pref().equals(alunoAntigo.getTurma_pref())))
			alunoMap.put("turmaPreferencial", alunoNovo.getTurma_pref());
		
		if((alunoNovo.getCurso() != null) && (!alunoNovo.getCurso().equals(alunoAntigo.getCurso())))
			alunoMap.put("serie.id.codCurso", alunoNovo.getCurso());
		
		if((alunoNovo.getTurno() != null) && (!alunoNovo.getTurno().equals(alunoAntigo.getTurno())))
			alunoMap.put("serie.id.codTurno", alunoNovo.getTurno());
		
		if((alunoNovo.getCurriculo() != null) && (!alunoNovo.getCurriculo().equals(alunoAntigo.getCurriculo())))
			alunoMap.put("serie.id.codCurriculo", alunoNovo.getCurriculo());
		
		if((alunoNovo.getSerie() != null) && (!alunoNovo.getSerie().equals(alunoAntigo.getSerie())))
			alunoMap.put("serie.id.codSerie", alunoNovo.getSerie());
		
		if((alunoNovo.getAno_ingresso() != null) && (!alunoNovo.getAno_ingresso().equals(alunoAntigo.getAno_ingresso())))
			alunoMap.put("anoIngresso", alunoNovo.getAno_ingresso());
		
		if((alunoNovo.getSem_ingresso() != null) && (!alunoNovo.getSem_ingresso().equals(alunoAntigo.getSem_ingresso())))
			alunoMap.put("semestreIngresso", alunoNovo.getSem_ingresso());
		
		if((alunoNovo.getConcurso() != null) && (!alunoNovo.getConcurso().equals(alunoAntigo.getConcurso())))
			alunoMap.put("candidato.id.concurso", alunoNovo.getConcurso());
		
		if((alunoNovo.getCandidato() != null) && (!alunoNovo.getCandidato().equals(alunoAntigo.getCandidato())))
			alunoMap.put("candidato.id.candidato", alunoNovo.getCandidato());
		
		if((alunoNovo.getUnidade_fisica() != null) && (!alunoNovo.getUnidade_fisica().equals(alunoAntigo.getUnidade_fisica())))
			alunoMap.put("unidadeFisica", alunoNovo.getUnidade_fisica());
		
		if((alunoNovo.getNum_chamada() != null) && (!alunoNovo.getNum_chamada().equals(alunoAntigo.getNum_chamada())))
			alunoMap.put("numChamada", alunoNovo.getNum_chamada());
		
		if((alunoNovo.getGrupo() != null) && (!alunoNovo.getGrupo().equals(alunoAntigo.getGrupo())))
			alunoMap.put("grupoAluno.grupo", alunoNovo.getGrupo());
		
		if((alunoNovo.getTipo_ingresso() != null) && (!alunoNovo.getTipo_ingresso().equals(alunoAntigo.getTipo_ingresso())))
			alunoMap.put("tipoIngresso.codTipoIngresso", alunoNovo.getTipo_ingresso());
		
		if((alunoNovo.getFaculdade_conveniada() != null) && (!alunoNovo.getFaculdade_conveniada().equals(alunoAntigo.getFaculdade_conveniada())))
			alunoMap.put("conveniada.faculdade", alunoNovo.getFaculdade_conveniada());
		
		if((alunoNovo.getNome_compl() != null) && (!alunoNovo.getNome_compl().equals(alunoAntigo.getNome_compl())))
			alunoMap.put("nomeCompleto", alunoNovo.getNome_compl());
		
		if((alunoNovo.getNome_abrev() != null) && (!alunoNovo.getNome_abrev().equals(alunoAntigo.getNome_abrev())))
			alunoMap.put("nomeAbreviado", alunoNovo.getNome_abrev());
		
		// The entity holds the situation as SituacaoAluno, so the string is converted before
		// mapping.
		if((alunoNovo.getSit_aluno() != null) && (!alunoNovo.getSit_aluno().equals(alunoAntigo.getSit_aluno())))
			alunoMap.put("situacaoAluno", SituacaoAluno.fromString(alunoNovo.getSit_aluno()));
		
		if((alunoNovo.getCred_educativo() != null) && (!alunoNovo.getCred_educativo().equals(alunoAntigo.getCred_educativo())))
			alunoMap.put("creditoEducativo", alunoNovo.getCred_educativo());
		
		if((alunoNovo.getAreacnpq() != null) && (!alunoNovo.getAreacnpq().equals(alunoAntigo.getAreacnpq())))
			alunoMap.put("areaCnpq.areaCnpq", alunoNovo.getAreacnpq());
		
		if((alunoNovo.getDiscipoutraserie() != null) && (!alunoNovo.getDiscipoutraserie().equals(alunoAntigo.getDiscipoutraserie())))
			alunoMap.put("disciplinasOutraSerie", alunoNovo.getDiscipoutraserie());
		
		if((alunoNovo.getRef_aluno_ant() != null) && (!alunoNovo.getRef_aluno_ant().equals(alunoAntigo.getRef_aluno_ant())))
			alunoMap.put("alunoAnterior.codAluno", alunoNovo.getRef_aluno_ant());
		
		if((alunoNovo.getSit_aprov() != null) && (!alunoNovo.getSit_aprov().equals(alunoAntigo.getSit_aprov())))
			alunoMap.put("situacaoAprovado", alunoNovo.getSit_aprov());
		
		if((alunoNovo.getCod_cartao() != null) && (!alunoNovo.getCod_cartao().equals(alunoAntigo.getCod_cartao())))
			alunoMap.put("codCartao", alunoNovo.getCod_cartao());
		
		if((alunoNovo.getE_mail_interno() != null) && (!alunoNovo.getE_mail_interno().equals(alunoAntigo.getE_mail_interno())))
			alunoMap.put("EMailInterno", alunoNovo.getE_mail_interno());
		
		if((alunoNovo.getDt_ingresso() != null) && (!alunoNovo.getDt_ingresso().equals(alunoAntigo.getDt_ingresso())))
			alunoMap.put("dataIngresso", alunoNovo.getDt_ingresso());
		
		if((alunoNovo.getCurso_ant() != null) && (!alunoNovo.getCurso_ant().equals(alunoAntigo.getCurso_ant())))
			alunoMap.put("cursoAnterior", alunoNovo.getCurso_ant());
		
		if((alunoNovo.getTipo_aluno() != null) && (!alunoNovo.getTipo_aluno().equals(alunoAntigo.getTipo_aluno())))
			alunoMap.put("tipoAluno", alunoNovo.getTipo_aluno());
		
		if((alunoNovo.getOutra_faculdade() != null) && (!alunoNovo.getOutra_faculdade().equals(alunoAntigo.getOutra_faculdade())))
			alunoMap.put("outraFaculdade", alunoNovo.getOutra_faculdade());
		
		if((alunoNovo.getAnoconcl_2g() != null) && (!alunoNovo.getAnoconcl_2g().equals(alunoAntigo.getAnoconcl_2g())))
			alunoMap.put("anoConclusao2Grau", alunoNovo.getAnoconcl_2g());
		
		if((alunoNovo.getCidade_2g() != null) && (!alunoNovo.getCidade_2g().equals(alunoAntigo.getCidade_2g())))
			alunoMap.put("cidadeConclusao2Grau", alunoNovo.getCidade_2g());
		
		if((alunoNovo.getPais_2g() != null) && (!alunoNovo.getPais_2g().equals(alunoAntigo.getPais_2g())))
			alunoMap.put("paisConclusao2Grau", alunoNovo.getPais_2g());
		
		if((alunoNovo.getCreditos() != null) && (!alunoNovo.getCreditos().equals(alunoAntigo.getCreditos())))
			alunoMap.put("creditos", alunoNovo.getCreditos());
		
		if((alunoNovo.getObs_aluno_finan() != null) && (!alunoNovo.getObs_aluno_finan().equals(alunoAntigo.getObs_aluno_finan())))
			alunoMap.put("obsFinanceiraDoAluno", alunoNovo.getObs_aluno_finan());
		
		if((alunoNovo.getRepresentante_turma() != null) && (!alunoNovo.getRepresentante_turma().equals(alunoAntigo.getRepresentante_turma())))
			alunoMap.put("representanteTurma", alunoNovo.getRepresentante_turma());
				
		// codAluno is always in the map, so the update targets that student even when no other
		// field changed.
		alterarAluno(alunoMap, origem);
		
	}
	
	/**
	 * Applies the map to the stored student. It throws LyceumException when the student does not
	 * exist, when a blocked course, curriculum, shift or series change is attempted, or when a
	 * graduating student lacks a valid EVENTO10.
	 */
	@Override	
	@Transactional
	public void alterarAluno(DataMap alunoMap, String origem) {

		// The map must carry data. The Ly_aluno overload always puts codAluno, so its map is never
		// empty.
		Validacoes.validarObjetoNuloOuVazio(alunoMap, "aonline.infoPessoais.aluno.cadastro.dados.nao.informados");
		
		// A blank origem is replaced so the procedure always receives a value.
		if(Validacoes.ehNullOuVazio(origem))
			origem = "Outros";

		String codAluno = alunoMap.getString("codAluno");		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Aluno a = (Aluno) repositorio.buscarPorId(codAluno, Aluno.class);
		
		if(a == null)
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.aluno.nao.existe", codAluno));
		
		// a is detached before the map is copied onto it, so the unsaved changes stay out of the
		// persistence context while the permission checks run. The second lookup below then reads
		// the stored row rather than this modified instance.
		repositorio.detatch(a);
		
		ConversorMapEntidade.mapParaEntidade(alunoMap, a);
						
		// The procedure fills the P_podealt_* flags on param, which are read after the call.
		S_permite_alter_dadosaca.Params param = new S_permite_alter_dadosaca.Params();
		param.setP_aluno(a.getCodAluno());
		param.setP_origem(origem);
		S_permite_alter_dadosaca.execute(repositorio, param);

		//busca o aluno como está gravado, para comparar com os campos cuja alteração pode estar bloqueada
		Aluno aOld = (Aluno) repositorio.buscarPorId(codAluno, Aluno.class);
		// aOld is detached as well, so it stays a snapshot of the stored values while a is merged
		// later.
		repositorio.detatch(aOld);
				
		// These codes come from the map, not from a. They are null when the caller is not changing
		// them, and then the matching permission check below is skipped. A check fails only when
		// the flag is 'N' and the map holds a value different from the stored one.
		String codCurso = alunoMap.getString("serie.id.codCurso");
		String codCurriculo = alunoMap.getString("serie.id.codCurriculo");
		String codTurno = alunoMap.getString("serie.id.codTurno");
		Short codSerie = alunoMap.getShort("serie.id.codSerie");

		//a procedure informa com 'N' os campos que o aluno não tem permissão de alterar
		if("N".equals(param.getP_podealt_curso()) && codCurso != null && (!codCurso.equals(aOld.getSerie().getId().getCodCurso()))) 
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.sem.permissao.alterar.curso"));
												
		if("N".equals(param.getP_podealt_curriculo()) && codCurriculo != null && (!codCurriculo.equals(aOld.getSerie().getId().getCodCurriculo()))) 
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.sem.permissao.alterar.curriculo"));
		
		if("N".equals(param.getP_podealt_turno()) && codTurno != null && (!codTurno.equals(aOld.getSerie().getId().getCodTurno())))			
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.sem.permissao.alterar.turno"));
		
		if("N".equals(param.getP_podealt_serie()) && codSerie != null && (!codSerie.equals(aOld.getSerie().getId().getCodSerie())))
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.sem.permissao.alterar.serie"));		
				
		//formandos só podem alterar os dados se houver o EVENTO10 cadastrado e válido
		if(this.verificaSeAlunoEFormando(a.getCodAluno())) {
			
			// codCurso is the value from the map, so it is null when the course is not being
			// changed.
			Short ano = 9999;				
			DataMap evento10 = servicoEvento.verificaExisteEvento(TipoEvento.Evento10, codCurso, ano, ServicoEvento.PERIODO_INDEFINIDO, TipoFiltro.SemFiltro, null, null, null, null, null);
			
			// Both an existing event and a valid event are required. Either one missing blocks the
			// change.
			if(!evento10.getBoolean("existeEvento") || !evento10.getBoolean("validaEvento")) 
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.sem.permissao.alterar.periodoAlteracao.formandos.encerrado"));
	
		}
				
		// Validation runs only after the permission and EVENTO10 checks have passed, and before
		// anything is written.
		validaAluno(a, alunoMap, TipoValidacao.atualizacao);		
		
		// The "Flex Fields" entry must hold a DataMap. It is saved before the student, inside the
		// same transaction.
		if(alunoMap.get("Flex Fields") != null) {
			DataMap flexFieldsMap = (DataMap) alunoMap.get("Flex Fields");
			alterarFlexFieldsAluno(flexFieldsMap, a.getCodAluno());
		}
		
		// flush makes database errors surface inside this call instead of at commit.
		repositorio.merge(a);	
		repositorio.flush();

	}
		
	@Transactional	
	public void alterarFlexFieldsAluno(DataMap alunoFlexFieldsMap, String codAluno) {

		Ly_fl_aluno alunoFlexFields = new Ly_fl_aluno();
		alunoFlexFields = ConversorMapEntidade.mapParaEntidade(alunoFlexFieldsMap, alunoFlexFields);
		// The student key is set after the mapping, so a value for it in the map is overwritten.
		alunoFlexFields.setAluno(codAluno);

		validarAlunoFlexFields(alunoFlexFields);
		repositorio.alterar(alunoFlexFields);		
	}
	
	@Override
	@Transactional
	public String encerrarAlunoAcademicamenteRetornaMensagemErro(
			DataMap encerramentoAlunoMap, boolean removePreMatriculas,
			boolean ensinoBasico, boolean mudaSituacaoParaTrancadoAlunoTrancado) {

		// Any exception is turned into its message instead of being thrown. A null return means
		// encerrarAlunoAcademicamente completed without throwing.
		String erro = null;
		try {
			encerrarAlunoAcademicamente(encerramentoAlunoMap, removePreMatriculas, ensinoBasico, mudaSituacaoParaTrancadoAlunoTrancado);			
		} catch (Exception e) {
			erro = e.getMessage();
		}
		return erro;
	}
																													
}
