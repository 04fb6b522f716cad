package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import org.springframework.stereotype.Service;

import techne.EP;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.ep.td.ArredondaNotaAgregadaTD;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.Ly_emails_batch;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;
import techne.lyceum.nucleo.td.ConceitoTD;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.ParserFormulaAritmetica;
import techne.lyceum.util.Validacoes;

@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	private Repositorio repositorio;
	
	private ServicoOpcoes servicoOpcoes;

	private ServicoEnvioEmail servicoEnvioEmail;

	private ServicoProvaDAO servicoProvaDAO;
	
	@Override
	public void enviaEmailAposLancamento(String codAluno, String conceitoOld, String conceitoNew, Boolean compareceuOld, Boolean compareceuNew, Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, String codProva, String tipoLancamento) {

		// Registra o e-mail de aviso ao aluno quando a nota ou o comparecimento forem alterados.
		if(!((conceitoNew!=null && !conceitoNew.equals(conceitoOld)) || (compareceuOld!=null && !compareceuOld.equals(compareceuNew)))){
			// Nothing is recorded when the new grade is null or unchanged and attendance didn't
			// change. A null old attendance never counts as a change.
			return;
		}
		
		StringBuilder consultaDadosAluno = new StringBuilder();
		consultaDadosAluno.append("select a.pessoa.emailExterno as emailExterno,");
		consultaDadosAluno.append(" a.nomeCompleto as nomeCompletoAluno ");
		consultaDadosAluno.append(" from Aluno a ");
		consultaDadosAluno.append(" where a.codAluno = :codAluno ");
		
		DataMap paramsDadosAluno = new DataMap();
		paramsDadosAluno.put("codAluno", codAluno);
		
		DataMap mapDadosAluno = repositorio.buscarResultadoUnicoMap(consultaDadosAluno.toString(), paramsDadosAluno);
		
		StringBuilder consultaNomeDocente = new StringBuilder();
		consultaNomeDocente.append("select d.nomeCompleto as nomeCompletoDocente ");
		consultaNomeDocente.append(" from Docente d ");
		consultaNomeDocente.append(" where d.numFunc = :codDocente ");
		
		DataMap paramsNomeDocente = new DataMap();
		paramsNomeDocente.put("codDocente", codDocente);
		
		DataMap mapNomeDocente = repositorio.buscarResultadoUnicoMap(consultaNomeDocente.toString(), paramsNomeDocente);
		
		StringBuilder consultaNomeDisciplina = new StringBuilder();
		consultaNomeDisciplina.append("select d.nomeCompleto as nomeCompletoDisciplina ");
		consultaNomeDisciplina.append(" from Disciplina d ");
		consultaNomeDisciplina.append(" where d.disciplina = :codDisciplina ");
		
		DataMap paramsNomeDisciplina = new DataMap();
		paramsNomeDisciplina.put("codDisciplina", codDisciplina);
		
		DataMap mapNomeDisciplina = repositorio.buscarResultadoUnicoMap(consultaNomeDisciplina.toString(), paramsNomeDisciplina);
		
		StringBuilder consultaNomeProva = new StringBuilder();
		consultaNomeProva.append("select p.nome as nomeCompletoProva ");
		consultaNomeProva.append(" from Prova p ");
		consultaNomeProva.append(" where p.id.disciplina = :codDisciplina ");
		consultaNomeProva.append(" and p.id.turma = :codTurma ");
		consultaNomeProva.append(" and p.id.ano = :ano ");
		consultaNomeProva.append(" and p.id.semestre = :semestre ");
		consultaNomeProva.append(" and p.id.prova = :codProva ");
		
		DataMap paramsNomeProva = new DataMap();
		paramsNomeProva.put("codDisciplina", codDisciplina);
		paramsNomeProva.put("codTurma", codTurma);
		paramsNomeProva.put("ano", ano);
		paramsNomeProva.put("semestre", semestre);
		paramsNomeProva.put("codProva", codProva);
		
		DataMap mapNomeProva = repositorio.buscarResultadoUnicoMap(consultaNomeProva.toString(), paramsNomeProva);
		
		StringBuilder email = new StringBuilder();
		email.append("------------------------------------------------------------------------------------------------\n");
		email.append("Este é um e-mail automático. Por favor não responda!\n");
		email.append("------------------------------------------------------------------------------------------------\n");
		email.append("------------------------------------------------------------------------------------------------\n");
		email.append("Lançamento de Notas >> Online : \n");
		email.append("------------------------------------------------------------------------------------------------\n");

		email.append("Docente:" + "  " + mapNomeDocente.get("nomeCompletoDocente") + " " + codDocente + "\n");
		email.append("Aluno:" + "  " + mapDadosAluno.get("nomeCompletoAluno") + " " + codAluno + "\n");
		email.append("Prova:" +"  " + mapNomeProva.get("nomeCompletoProva") + " " + codProva + "\n");
		email.append("Conceito : " + (Validacoes.ehNullOuVazio(conceitoNew) ? "-" :  conceitoNew) + "\n");
		email.append("Disciplina :" + mapNomeDisciplina.get("nomeCompletoDisciplina") + "\n");
		email.append("Turma : " + codTurma + "\n");
		email.append("Ano/Período: " + ano + "/" + semestre +"\n");
		// Only INSERT, UPDATE and DELETE add an entry-type line. Any other value, including null,
		// leaves it out.
		if("INSERT".equals(tipoLancamento)){
			email.append("Tipo de Lançamento de notas - Online : " + "Inserção" +"\n");
		}
		if("UPDATE".equals(tipoLancamento)){
			email.append("Tipo de Lançamento de notas - Online : " + "Atualização" +"\n");
		}
		if("DELETE".equals(tipoLancamento)){
			email.append("Tipo de Lançamento de notas - Online : " + "Remoção" +"\n");
		}
		email.append("Data/Hora: " +  Formatador.obterDataFormatada(new Date(), Formatador.FormatDateEnum.DiaMesAnoHorario) + "\n");
		email.append("------------------------------------------------------------------------------------------------\n");
		
		// Options are read without filters, and only the institution e-mail is used from them.
		Opcoes opcoes = servicoOpcoes.obtemOpcoes(null, null);


		AlunosDestinatariosTD destinatarioTD = new AlunosDestinatariosTD( codAluno );
		
		Ly_emails_batch dadosEmail = new Ly_emails_batch();
        dadosEmail.setTitulo_subject("Docente Online >> Lançamentos de Notas ");
        dadosEmail.setData(new Date());
        // The recipient is the student's external e-mail address.
        dadosEmail.setEmail_para((String)mapDadosAluno.get("emailExterno"));
        dadosEmail.setInstituicao_email(opcoes.getInstituicaoEmail());
        dadosEmail.setMensagem(email.toString());

        servicoEnvioEmail.inserirDadosEnvioEmailAluno( destinatarioTD, codDocente, dadosEmail); 
	
	}
	

	/**
	 * Extension point. Any non-null return replaces the computed average entirely, and null falls
	 * through to the formula.
	 */
	@EP
	private String calculaMediaCaEP(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo) {
		return null;
	}
	

	/**
	 * A conceptual average comes back as a concept, or "" when there is no average. Otherwise
	 * trunca picks ROUND_DOWN and the alternative is ROUND_HALF_UP. Example: 7.456 with two places
	 * gives 7.45 truncated and 7.46 rounded.
	 */
	@Override
	public String calculaMediaCa(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo,
			DataMap notasAtualizadas, Boolean ehConceitual, Boolean trunca, Short qtCasasDecMedia) {
		Validacoes.validarCampoObrigatorio(trunca, "Trunca");
		Validacoes.validarCampoObrigatorio(qtCasasDecMedia, "qtCasasDecMedia");
	    String notaCaEP = calculaMediaCaEP(formula, codAluno, codDisciplina, codTurma, ano, periodo);
		if(notaCaEP!=null){
			return notaCaEP;
		}
		// ehMedia true selects the discipline's average concept group. resultNulo false means the
		// all-missing shortcut is never taken here.
		BigDecimal mediaCa = calculaFormula(formula, codAluno, codDisciplina, codTurma, ano, periodo, notasAtualizadas, true, ehConceitual, false);
		if (ehConceitual) {
			String mediaCaConceito = converteNumericoParaConceitual(codDisciplina, mediaCa == null ? "" : mediaCa.toString(), true);
			return mediaCaConceito;
		}else if(trunca){
			 return mediaCa.setScale(qtCasasDecMedia.shortValue(), BigDecimal.ROUND_DOWN).toString();
		}else{
			// A null average is shown as zero at the requested scale, e.g. 0.00 for two places.
			if (mediaCa == null) 
				mediaCa = new BigDecimal("0");
			return mediaCa.setScale(qtCasasDecMedia.shortValue(), BigDecimal.ROUND_HALF_UP).toString();
		}
	};
	
	@EP
	private String calculaMediaMfEP(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo ) {
		return null;
	}
	
	/**
	 * Same rules as calculaMediaCa, with its own extension hook consulted first.
	 */
	@Override
	public  String calculaMediaMf(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo,
			DataMap notasAtualizadas, Boolean ehConceitual, Boolean trunca, Short qtCasasDecMedia){

		Validacoes.validarCampoObrigatorio(trunca, "Trunca");
		Validacoes.validarCampoObrigatorio(qtCasasDecMedia, "qtCasasDecMedia");
	    String notaMfEP = calculaMediaMfEP(formula, codAluno, codDisciplina, codTurma, ano, periodo);
		if(notaMfEP!=null){
			return notaMfEP;
		}
		
		BigDecimal mediaMf = calculaFormula(formula, codAluno, codDisciplina, codTurma, ano, periodo, notasAtualizadas, true, ehConceitual, false);

		if (ehConceitual) {
			String mediaMfConceito = converteNumericoParaConceitual(codDisciplina, mediaMf == null ? "" : mediaMf.toString(), true);
			return mediaMfConceito;
		}else if(trunca){
			 return mediaMf.setScale(qtCasasDecMedia.shortValue(), BigDecimal.ROUND_DOWN).toString();
		}else{
			if (mediaMf == null) 
				mediaMf = new BigDecimal("0");
			return mediaMf.setScale(qtCasasDecMedia.shortValue(), BigDecimal.ROUND_HALF_UP).toString();
		}
	};
	
	/**
	 * Uses the grade concept group (ehMedia false) and may return null when the test allows a null
	 * result.
	 */
	@Override
	public  String calculaProvaAgregada(String codProva, String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo,
			DataMap notasAtualizadas, Boolean ehConceitual, Boolean trunca, Short qtCasasDecNota){
		Validacoes.validarCampoObrigatorio(trunca, "Trunca");
		Validacoes.validarCampoObrigatorio(qtCasasDecNota, "qtCasasDecNota");
		// When this query returns any row, a student with every component grade missing gets null
		// instead of a computed grade.
		List<DataMap> resultNulo = servicoProvaDAO.verificaResultNulo(ano, periodo, codDisciplina, codTurma, codProva);		
		BigDecimal nota = calculaFormula(formula, codAluno, codDisciplina, codTurma, ano, periodo, notasAtualizadas, false, ehConceitual, !Validacoes.ehNullOuVazio(resultNulo));	

		if(nota == null) {
			return null;
		}
		
	    String conceitoNumerico = nota.toString();
		ArredondaNotaAgregadaTD arredondaTD = new ArredondaNotaAgregadaTD();
		arredondaTD.setAluno ( codAluno );
		arredondaTD.setAno (new BigDecimal(ano));
		arredondaTD.setConceito_fim(conceitoNumerico);
		arredondaTD.setDisciplina( codDisciplina); 
		arredondaTD.setProva ( codProva );
		arredondaTD.setSemestre (new BigDecimal( periodo));
		arredondaTD.setTurma(codTurma);
		// The rounding hook may rewrite conceito_fim, possibly with a decimal comma. It is
		// normalized before parsing, so "7,5" becomes 7.5.
		arredondaTD = EP_arredondarNotaAgreg(arredondaTD);
		if(arredondaTD.getConceito_fim()!=null){
			conceitoNumerico = arredondaTD.getConceito_fim().replace(',','.');
			nota = new BigDecimal(conceitoNumerico);
		}
		nota = new BigDecimal(conceitoNumerico);
		
		if (ehConceitual) {
			String notaConceito = converteNumericoParaConceitual(codDisciplina, nota == null ? "" : nota.toString(), false);
			return notaConceito;
		}else if(trunca){
			 return nota.setScale(qtCasasDecNota.shortValue(), BigDecimal.ROUND_DOWN).toString();
		}
		return nota.setScale(qtCasasDecNota.shortValue(), BigDecimal.ROUND_HALF_UP).toString();
	};

	@Override
	public BigDecimal calculaFormula(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo, DataMap notasAtualizadas, Boolean ehMedia, Boolean ehConceitual, Boolean resultNulo) {
		if (Validacoes.ehNullOuVazio(formula)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Fórmula da Prova"));
		}
		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Aluno"));
		}
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		if (Validacoes.ehNullOuVazio(ehMedia)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Flag para indicar se é média"));
		}
		if (Validacoes.ehNullOuVazio(ehConceitual)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Flag para indicar se é conceitual"));
		}
		
		//colocando a formula em caixa alta para tratar qualquer incompatibilidade entre cod de provas e a formula utilizada
		formula = formula.toUpperCase();

		int totProvas = 0;
		int totNulas = 0;
		// Test codes are taken from the upper-cased formula, so keys in notasAtualizadas must also
		// be upper case to be found.
		List<String> listaProvasFormula = ParserFormulaAritmetica.isolaProvas(formula);
		
		DataMap valoresProvasFormula = new DataMap();
		for (String codProvaFormula : listaProvasFormula) {
			DataMap notaProva = new DataMap();	

			totProvas++;
			// Values typed in the current request take precedence over stored grades. Tests not in
			// the request are read from the database.
			if (notasAtualizadas != null && !notasAtualizadas.isEmpty()) {
				if (notasAtualizadas.containsKey(codProvaFormula)) {
					String notaAtualizada = (String) notasAtualizadas.get(codProvaFormula);
					notaProva.put("conceito", notaAtualizada);
				} else {
					notaProva = obterNotaPorId(codAluno, codTurma, codDisciplina, codProvaFormula, ano, periodo, repositorio.getConnection());
				}
			} else {
				notaProva = obterNotaPorId(codAluno, codTurma, codDisciplina, codProvaFormula, ano, periodo, repositorio.getConnection());
			}
		
			if (notaProva != null) {
				if (notaProva.getString("conceito") != null) {
					// Decimal commas become points before conversion or parsing, e.g. "8,25"
					// becomes "8.25".
					if (notaProva.getString("conceito").contains(",")) {
						notaProva.put("conceito", notaProva.getString("conceito").replaceAll(",", "\\."));				
					}
					// In conceptual grading, a letter concept is replaced by its numeric value
					// from the discipline's group. An unknown concept becomes null.
					if (ehConceitual) {
						String conceitoNum = this.converteConceitualParaNumerico(codDisciplina, notaProva.getString("conceito"), ehMedia);							
						valoresProvasFormula.put(codProvaFormula.toUpperCase(), conceitoNum);
						// Blank or "null" text counts as missing even though the value is still
						// put into the map for the parser.
						if(Validacoes.ehNullOuVazioOuNullString(notaProva.getString("conceito"))){
							totNulas++;
						}						
					}else{
						valoresProvasFormula.put(codProvaFormula.toUpperCase(), notaProva.getString("conceito"));
						if(Validacoes.ehNullOuVazioOuNullString(notaProva.getString("conceito"))){
							totNulas++;
						}						
					}
				} else {
					valoresProvasFormula.put(codProvaFormula.toUpperCase(), null);
					totNulas++;
				}
			}else {
				valoresProvasFormula.put(codProvaFormula.toUpperCase(), null);
				totNulas++;
			}				
		}
		
		// Returns null only when resultNulo is set and every test in the formula is missing.
		// Example: with P1 and P2 both absent the result is null, but if P2 has a grade the
		// formula is evaluated.
		if(resultNulo){
			if(totProvas>0 &&  totProvas == totNulas){
				return null;
			}
		}	
		
		BigDecimal notaAgregada  = ParserFormulaAritmetica.parse(formula, valoresProvasFormula);
		
		return notaAgregada;
	}

	/**
	 * Returns the nota of the first matching concept, or null when the discipline has no group or
	 * no concept matches.
	 */
	@Override
	public String converteConceitualParaNumerico(String codDisciplina, String conceito, Boolean ehMedia) {
		if (Validacoes.ehNullOuVazio(codDisciplina)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Disciplina"));
		}
		if (Validacoes.ehNullOuVazio(ehMedia)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Flag para indicar se a conversão é de média ou nota"));
		}
		 
		String grupoConceito = buscaGrupoConceito(codDisciplina, ehMedia);

		if (!Validacoes.ehNullOuVazio(grupoConceito)) {
			List<ConceitoTD> listaConceito = listarDetalhesGrupoConceito(grupoConceito, conceito);
	
			if ((listaConceito != null) && !listaConceito.isEmpty()) {
				ConceitoTD c = listaConceito.get(0);
				return c.getNota().toString();
			}
		}
		return null;

	}
	

	/**
	 * Empty input returns "" before the ehMedia flag is checked.
	 */
	@Override
	public String converteNumericoParaConceitual(String codDisciplina, String conceito, Boolean ehMedia) {
		if (Validacoes.ehNullOuVazio(codDisciplina)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Disciplina"));
		}
		if (Validacoes.ehNullOuVazio(conceito)) {
			return "";
		}
		if (Validacoes.ehNullOuVazio(ehMedia)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Flag para indicar se a conversão é de média ou nota"));
		}

		String grupoConceito = buscaGrupoConceito(codDisciplina, ehMedia);

		StringBuilder consulta = new StringBuilder();
		// Both range bounds are inclusive: with a concept from 7.0 to 8.9, both 7.0 and 8.9 map to
		// it.
		consulta.append("select c.id.conceito as conceito from Conceito c where c.id.grupo = :grupoConceito and :nota >= c.valorMinimo and :nota <= c.valorMaximo ");
		DataMap param = new DataMap();
		param.put("grupoConceito", grupoConceito);
		// The text must be a plain decimal with a point. A comma makes the BigDecimal constructor
		// throw NumberFormatException.
		param.put("nota", new BigDecimal(conceito));
		DataMap mapNum = repositorio.buscarResultadoUnicoMap(consulta.toString(), param);
		if (mapNum != null) {
			return mapNum.getString("conceito");
		}
	
		return null;

	}
	
	
	/**
	 * ehMedia selects the average concept group, and false selects the grade concept group.
	 */
	private String buscaGrupoConceito(String codDisciplina, Boolean ehMedia){
		StringBuilder consultaGrupo = new StringBuilder();
		consultaGrupo.append("select ");
		if (ehMedia) {
			consultaGrupo.append(" d.grupoConceitoByGrupoMedia.grupo as grupo ");
		}else{
			consultaGrupo.append(" d.grupoConceitoByGrupoNota.grupo as grupo ");
		}
		consultaGrupo.append(" from Disciplina d where d.disciplina = :codDisciplina");
		DataMap paramsConsultaGrupo = new DataMap();
		paramsConsultaGrupo.put("codDisciplina", codDisciplina);
		DataMap mapGrupo = repositorio.buscarResultadoUnicoMap(consultaGrupo.toString(), paramsConsultaGrupo);
		return mapGrupo.getString("grupo");
	}

	
	/**
	 * Returns true, meaning read-only, at the first rule that blocks editing. Every rule leads to
	 * the same result, so order only decides which check ends the method.
	 */
	@Override
	public Boolean verificaSeProvaEhSomenteLeitura(Boolean foraPeriodo, Boolean visEvento, String codProva, String formula, Date dataDivulgacao,
			Boolean dolOrientLancaNotafalta, Long codDocente, Long codDocenteProva, Boolean ehRecuperacao, Boolean turmaOrient, PapelUsuario papelUsuario, Boolean onLine, TipoValidacao tipoValidacao, boolean validaRecuperacao, boolean secretaria) {
		// Outside insertion, a test computed by formula can't be edited by hand.
		if(!TipoValidacao.insercao.equals(tipoValidacao)){
			if(!Validacoes.ehNullOuVazio(formula)){
				return true;
			}
		}
		
		// Considerar a data de divulgação acrescida de um dia.
		if(!secretaria && dataDivulgacao!=null){
			GregorianCalendar cDataDivulgacaoProva = new GregorianCalendar();
			cDataDivulgacaoProva.setTime(dataDivulgacao);
			// The publication time is kept. Example: published on the 10th at 09:00, the test
			// stays editable until the 11th at 09:00.
			cDataDivulgacaoProva.add(Calendar.DAY_OF_MONTH, 1);			
			dataDivulgacao = cDataDivulgacaoProva.getTime();
			if(dataDivulgacao.before(new Date())){
				return true;
			}
		}
		
		if(!TipoValidacao.insercao.equals(tipoValidacao) && onLine!=null && !onLine){
			return true;
		}
		
		// Only the docente assigned to the test may edit it. This doesn't apply to secretaria or
		// when no docente is assigned.
		if(!secretaria && codDocenteProva!=null && !codDocente.equals(codDocenteProva)){
			return true;
		}

		if(foraPeriodo){
			return true;
		}
		
		// Recovery tests block editing only when validaRecuperacao is requested.
		if(!secretaria && validaRecuperacao && ehRecuperacao!=null && ehRecuperacao){
			return true;
		}
		if(visEvento!=null && !visEvento){
			return true;
		}
		// In a guidance class, grades stay editable only when dolOrientLancaNotafalta allows it.
		if(turmaOrient && !dolOrientLancaNotafalta){
			return true;
		}
		
		return false;
	};
	
	
	@Override
	public void validaProvaNotaDOnline(Boolean foraPeriodo, Boolean visEventoProva, Long codDocente, PapelUsuario papelUsuario, String codAluno,
			String codProva, String codTurma, String codDisciplina, Short ano, Byte periodo, String conceito, Boolean compareceu,
			Boolean dolOrientLancaNotafalta, Boolean turmaOrient, TipoValidacao tipoValidacao, ConfiguracaoNotaDisciplinaTD configDisciplina, DataMap configsProva) {
		
		// A student marked as present must have a grade.
		if(Validacoes.ehNullOuVazio(conceito) && (compareceu!=null && compareceu)){
			throw new LyceumException(MensagemLyceum.get("donline.notas.nota.nula"));
		}	
		
		//Validações aplicadas quando a nota for informada.
		if(conceito!=null){
			Boolean readOnly = false;
			
			// Test settings are loaded only when the caller didn't supply them.
			if(configsProva==null){
				configsProva = obterConfigsProva(codTurma, codDisciplina, codProva, ano, periodo);
			}
			
			validaProvaNota(codAluno, codProva, codTurma, codDisciplina, ano, periodo, conceito, configDisciplina, configsProva);	
			
			Long codDocenteProva = configsProva.getLong("numFunc"); 
			Boolean ehRecuperacao = configsProva.getBoolean("ehRecuperacao"); 
			Boolean onLine = configsProva.getBoolean("onLine") ; 
			String formula = configsProva.getString("formula") ; 
			Date dataDivulgacao = configsProva.getDate("dataDivulgacao");

			// Passes validaRecuperacao and secretaria as false, so the publication date, recovery
			// and assigned-docente rules all apply here.
			readOnly = verificaSeProvaEhSomenteLeitura(foraPeriodo, visEventoProva, codProva,  formula, dataDivulgacao,
					dolOrientLancaNotafalta,  codDocente, codDocenteProva, ehRecuperacao, turmaOrient, papelUsuario, onLine, tipoValidacao, false, false);
			
			if(readOnly){
				throw new LyceumException(MensagemLyceum.get("donline.notas.nao.permitido.lancar.notas.prova"));
			}
			
		}
	};

}
