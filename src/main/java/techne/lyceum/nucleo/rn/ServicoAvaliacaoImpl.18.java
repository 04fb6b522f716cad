package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.S_valida_formulas;
import techne.lyceum.nucleo.ep.td.ArredondaMediaTD;
import techne.lyceum.util.Validacoes;

/**
 * Service registered as servicoAvaliacao. It decides approval formula by formula, then maps the
 * outcome to an enrolment situation and a class situation.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	private Repositorio repositorio;
	
	/**
	 * Applies up to three steps, each pairing a CA formula with a mean formula. The returned map
	 * holds conceitoAprovacao, conceitoMedia, conceitoMediaNumerica, numFormulasAplicadas,
	 * aprovado and situacao. A step runs only when nivelATentarAprovar reaches it and the previous
	 * step ended unapproved with a next step allowed. Formulas and minimums are not checked up
	 * front. An empty CA formula at a running step throws LyceumException, and the minimum of a
	 * step that compares must parse as a decimal.
	 */
	@Transactional
	@Override
	public DataMap verificaAprovacao(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, String formula1, String formula2, String formula3, String formulaCA1,
			 										String formulaCA2, String formulaCA3, String conceitoMin1, String conceitoMin2, String conceitoMin3, String conceitoMinEx, String conceitoMinEx2, 
			 										Integer nivelATentarAprovar, Boolean ehConceitual, Short numCasasDecMedia, Boolean truncaMedia) {
		
		//Validações
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(ehConceitual, "Flag para indicar se é conceitual ou não");
		Validacoes.validarCampoObrigatorio(nivelATentarAprovar, "Nível de fórmula máximo para tentar aprovar");
		Validacoes.validarCampoObrigatorio(truncaMedia, "Flag para indicar se a média será arredondada ou truncada.");
		Validacoes.validarCampoObrigatorio(numCasasDecMedia, "Número de casas decimais da média.");
		
		//Variaveis que controladas o andamento da aprovação
		Boolean aprovado = false;
		String conceitoAprovacao = "";
		String conceitoMedia = "";
		String conceitoMediaNumerica = "";//conceito de média sem ser arredondado ou truncado.
		Integer numFormulasAplicadas = 0;
		
		DataMap retorno = new DataMap();
		
		//Executa procedure que aplica procedimento de validação de fórmulas
		S_valida_formulas.Params p = new S_valida_formulas.Params();
		p.setP_aluno(codAluno);
		p.setP_disciplina(codDisciplina);
		p.setP_turma(codTurma);
		p.setP_ano(new BigDecimal(ano));
		p.setP_semestre(new BigDecimal(semestre));
		
		// The procedure fills the p_valida_formula outputs of p. Below, a non-empty output
		// replaces the formula the caller passed, and a null or empty output keeps the caller's
		// formula.
		S_valida_formulas.execute(repositorio, p);
		
		//Lidando com retorno da procedure para atualizar as fórmulas
		if (!Validacoes.ehNullOuVazio(p.getP_valida_formulaca1()))
			formulaCA1 = p.getP_valida_formulaca1();
		if (!Validacoes.ehNullOuVazio(p.getP_valida_formulaca2()))
			formulaCA2 = p.getP_valida_formulaca2();
		if (!Validacoes.ehNullOuVazio(p.getP_valida_formulaca3()))
			formulaCA3 = p.getP_valida_formulaca3();
		if (!Validacoes.ehNullOuVazio(p.getP_valida_formula1()))
			formula1 = p.getP_valida_formula1();
		if (!Validacoes.ehNullOuVazio(p.getP_valida_formula2()))
			formula2 = p.getP_valida_formula2();
		if (!Validacoes.ehNullOuVazio(p.getP_valida_formula3()))
			formula3 = p.getP_valida_formula3();
			
		//Fluxo para aplicação das fórmulas seguindo um modelo "recursivo" - processo parecido com o realizado no "Aprovador"
		//Verificação da aplicação de formula 1:
		if (nivelATentarAprovar >= 1){//EX: aplicar até 2
			//Fazendo valida do tamanho da formula - aqui deve lançar uma exceção caso a fórmula de cálculo esteja vazia!
			if (Validacoes.ehNullOuVazio(formulaCA1)) //Isso não pode acontecer pois a formula de cálculo é requisito para um rendimento ser validado!
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.formula.calculo.vazia", "1"));
			//aumentando um no número de fórmulas aplicadas para enviar para frente
			numFormulasAplicadas++;
			//Recuperando o valor da média da formula 1 de aprovação (CA1)
			BigDecimal mediaCA = processaFormulaMedia(formulaCA1, codAluno, codDisciplina, codTurma, ano, semestre, ehConceitual); 
			//Recuperando o valor da média da formula 1 
			BigDecimal media = processaFormulaMedia(formula1, codAluno, codDisciplina, codTurma, ano, semestre, ehConceitual);
			
			//Converte conceito numérico para utilizar posteriormente
			conceitoMediaNumerica = roundTruncateNota(media.toString(), numCasasDecMedia, truncaMedia);

			//Tratando conceitos que podem resultar em médias com conceitos 
			if (ehConceitual){ 
				//converte numerico retornado pela fórmula para conceitual, para passar pela lógica de arredondar
				//para isso esta media deve ser, corretamente, arredondada para só então poder ser comparada com o 
				//limite menor de aprovação
				conceitoAprovacao = converteNumericoParaConceitual(codDisciplina, mediaCA.toString(), true);
				// The CA result and the mean go through the same numeric-to-concept and
				// concept-to-numeric conversion for this discipline. Both then sit on the same
				// concept scale before rounding.
				conceitoMedia  = converteNumericoParaConceitual(codDisciplina, media.toString(), true);
				
				//Após essa conversão deve ser convertido novamente para numerico para poder, posteriormente ser utilizado para manter
				//conforme o SCAA.
				conceitoAprovacao = converteConceitualParaNumerico(codDisciplina, conceitoAprovacao, true);
				conceitoMedia  = converteConceitualParaNumerico(codDisciplina, conceitoMedia, true);
				
			}else{
				// Numeric mode keeps numCasasDecMedia decimal places, rounding or truncating as
				// truncaMedia selects.
				conceitoMedia = roundTruncateNota(media.toString(), numCasasDecMedia, truncaMedia);
				conceitoAprovacao = roundTruncateNota(mediaCA.toString(), numCasasDecMedia, truncaMedia);
			}
			
			//Chamando procedure de dependência para trazer o arredondamento correto da média
			
				ArredondaMediaTD arredondaTD = new ArredondaMediaTD();
				arredondaTD.setAluno(codAluno);
				arredondaTD.setDisciplina(codDisciplina);
				arredondaTD.setTurma(codTurma);
				arredondaTD.setAno(new BigDecimal(ano));
				arredondaTD.setSemestre(new BigDecimal(semestre));
				//Para a rotina de aproximação de pontos ocorrer é passada apenas a média que será arredondada
				arredondaTD.setConceito_fim(conceitoAprovacao);
				
				//execução da procedure que de acordo com o tipo de curso ela deve arredondar para cima ou para baixo e corrigir os conceitos.
				arredondaTD = EP_arredondarMediaMatr(arredondaTD);
				// The routine was seeded with conceitoAprovacao, so the value tested against
				// conceitoMin1 comes from formulaCA1, not from formula1. Trailing zeros and a bare
				// dot are stripped only when a dot is present: "7.50" becomes "7.5" and "8.00"
				// becomes "8". Without the indexOf guard, "10" would lose its zero and become "1".
				conceitoMedia = arredondaTD.getConceito_fim().indexOf(".") < 0 ? arredondaTD.getConceito_fim() : arredondaTD.getConceito_fim().replaceAll("0*$", "").replaceAll("\\.$", "");
				// conceitoMediaNumerica is also replaced by the routine's value. The
				// roundTruncateNota value set before the branch therefore never reaches the map.
				conceitoMediaNumerica = conceitoMedia;
			
			
			retorno.put("conceitoAprovacao", conceitoAprovacao);
			retorno.put("conceitoMedia", conceitoMedia);
			retorno.put("conceitoMediaNumerica", conceitoMediaNumerica);
			retorno.put("numFormulasAplicadas", numFormulasAplicadas);
			
			//Em caso de maior igual ao mínimo de aprovação, aluno não será finalizado, retornando map com o aprovado e possível conceito final, retornando aprovado como true ou false para, no caso se false, continuar mais loops.
			if (conceitoMedia != null && new BigDecimal(conceitoMedia).compareTo(new BigDecimal(conceitoMin1)) >= 0){
				// Equality approves. With conceitoMin1 "7", a rounded mean of "7" or "7.0" gives
				// aprovado true and FINAL, because compareTo ignores scale. conceitoMin1 must
				// parse as a decimal whenever this step runs, or new BigDecimal throws.
				aprovado = true;
				retorno.put("aprovado", aprovado);
				retorno.put("situacao", "FINAL");
				return retorno;
			//Ainda não aprovado! Tentar formula 2
			}else{
				// Stop here when the level ends at 1, when no CA2 formula exists, or when an exam
				// floor is set and the mean is below it. Otherwise the method falls through to
				// formula 2. The map is already filled, and that step overwrites its keys.
				aprovado = false;
				
				//Caso esteja apenas na fórmula 1, não pule para próxima e saia com aprovado como false com a situação FINAL definida.
				if (nivelATentarAprovar == 1 || 
					//Caso não haja fórmula 2, não pule para a próxima e saia com aprovado como false com a situação FINAL definida.
					Validacoes.ehNullOuVazio(formulaCA2) || 
						//Quando conceitoMedia é menor que o conceito mínimo de Exame, encerrar sem poder fazer Exame com aprovado como false com a situação FINAL definida.
						( !Validacoes.ehNullOuVazio(conceitoMinEx) && 
								//Quando a média fica entre o mínimo e o mínimo do Exame, o aluno fica apto para fazer Exame (se houver formula 2 configurada)
								new BigDecimal(conceitoMedia).compareTo( new BigDecimal(conceitoMinEx) ) < 0 )
					){
					
					//Set o campo do map aprovado
					retorno.put("aprovado", aprovado);
					//Situação temporária deve ser verdadeira APENAS quando existir um exame para ser feito!!
					if (
							//Um temporária será definido UNICAMENTE quando houver uma próxima fórmula < QUE IMPLICA QUE EXISTA EXAME
							!Validacoes.ehNullOuVazio(formulaCA2) && 
								(
									//Não existe menor exame para definir se está no limite
									Validacoes.ehNullOuVazio(conceitoMinEx) ||
										//Do contrário a média deve ser > ou igual ao mínimo do exame
										new BigDecimal(conceitoMedia).compareTo(new BigDecimal(conceitoMinEx)) >= 0)){
						// TEMPORARIO is returned even when the only reason to stop was the level
						// limit, as long as CA2 exists and the mean reaches the exam floor.
						// Example: level 1, CA2 set, conceitoMinEx "5", mean "6" and conceitoMin1
						// "7" give aprovado false and TEMPORARIO. An empty conceitoMinEx means
						// there is no floor.
						retorno.put("situacao", "TEMPORARIO");
					}else{
						//Semprequeisso acontecer é porque não houve aprovação e não haverá prova posterior
						//Logo isto OBRIGATORIAMENTE deve matar a continuidade do ciclo de tentar aplicar recursivamente as fórmulas.
						retorno.put("situacao", "FINAL");
					}
					//Finalização da aplicação de fórmula - não finalizar aluno, retornando map com o aprovado e possível conceito final, retornando aprovado como true ou false para, no caso se false.
					return retorno;
				}
				//Prosseguir para a aplicação da fórmula 2 (pois ainda não houve aprovação e a "base" para um exame foi atendida)
			}
		}
		
		//Verificação da aplicação de formula 2:
		if (nivelATentarAprovar >= 2){//EX: aplicar até 2
			//Fazendo valida do tamanho da formula
			if (Validacoes.ehNullOuVazio(formulaCA2)) //Isso não pode acontecer pois a formula de cálculo é requisito para um rendimento ser validado!
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.formula.calculo.vazia", "2"));
			//aumentando um no número de fórmulas aplicadas para enviar para frente
			numFormulasAplicadas++;
			//Recuperando o valor da média da formula 2 de aprovação (CA2)
			BigDecimal mediaCA = processaFormulaMedia(formulaCA2, codAluno, codDisciplina, codTurma, ano, semestre, ehConceitual); 
			//Recuperando o valor da média da formula 2 
			BigDecimal media = processaFormulaMedia(formula2, codAluno, codDisciplina, codTurma, ano, semestre, ehConceitual);
			
			//Converte conceito numérico para utilizar posteriormente
			conceitoMediaNumerica = roundTruncateNota(media.toString(), numCasasDecMedia, truncaMedia);
						//Tratando conceitos que podem resultar em médias com conceitos 
			if (ehConceitual){
				//converte numerico retornado pela fórmula para conceitual, para passar pela lógica de arredondar
				//para isso esta media deve ser, corretamente, arredondada para só então poder ser comparada com o 
				//limite menor de aprovação
				conceitoAprovacao = converteNumericoParaConceitual(codDisciplina, mediaCA.toString(), true);
				conceitoMedia = converteNumericoParaConceitual(codDisciplina, media.toString(), true);
				
				//Após essa conversão deve ser convertido novamente para numerico para poder, posteriormente ser utilizado para manter
				//conforme o SCAA.
				conceitoAprovacao = converteConceitualParaNumerico(codDisciplina, conceitoAprovacao, true);
				conceitoMedia = converteConceitualParaNumerico(codDisciplina, conceitoMedia, true);
				
			}else{
				conceitoMedia = roundTruncateNota(media.toString(), numCasasDecMedia, truncaMedia);
				conceitoAprovacao = roundTruncateNota(mediaCA.toString(), numCasasDecMedia, truncaMedia);
			}
			
			//Chamando procedure de dependência para trazer o arredondamento correto da média
			
				ArredondaMediaTD arredondaTD = new ArredondaMediaTD();
				arredondaTD.setAluno(codAluno);
				arredondaTD.setDisciplina(codDisciplina);
				arredondaTD.setTurma(codTurma);
				arredondaTD.setAno(new BigDecimal(ano));
				arredondaTD.setSemestre(new BigDecimal(semestre));
				arredondaTD.setConceito_fim(conceitoAprovacao);
				
				//execução da procedure que de acordo com o tipo de curso ela deve arredondar para cima ou para baixo e corrigir os conceitos.
				arredondaTD = EP_arredondarMediaMatr(arredondaTD);
				// Same trimming as in step 1. "6.250" becomes "6.25", and the indexOf guard keeps
				// integers such as "20" intact.
				conceitoMedia = arredondaTD.getConceito_fim().indexOf(".") < 0 ? arredondaTD.getConceito_fim() : arredondaTD.getConceito_fim().replaceAll("0*$", "").replaceAll("\\.$", "");		
				conceitoMediaNumerica = conceitoMedia;
			
			//Conversão
			retorno.put("conceitoAprovacao", conceitoAprovacao);
			//Depois de arredondada a média!
			retorno.put("conceitoMedia", conceitoMedia);
			retorno.put("conceitoMediaNumerica", conceitoMediaNumerica);
			retorno.put("numFormulasAplicadas", numFormulasAplicadas);
			
			//Em caso de maior igual ao mínimo de aprovação, aluno não será finalizado, retornando map com o aprovado e possível conceito final, retornando aprovado como true ou false para, no caso se false, continuar mais loops.
			if (conceitoMedia != null && new BigDecimal(conceitoMedia).compareTo(new BigDecimal(conceitoMin2)) >= 0){
				// Compared against conceitoMin2. As in step 1, an equal value approves, and a
				// non-decimal minimum throws.
				aprovado = true;
				retorno.put("aprovado", aprovado);
				retorno.put("situacao", "FINAL");
				return retorno;
			//Ainda não aprovado! Tentar formula 3
			}else{
				// The stop rule matches step 1 but uses formulaCA3 and conceitoMinEx2.
				aprovado = false;
				
				//Caso esteja apenas na fórmula 1 ou 2, não pule para próxima e saia com aprovado como false com a situação FINAL definida.
				if (nivelATentarAprovar == 2 || 
					//Caso não haja fórmula 3, não pule para a próxima e saia com aprovado como false com a situação FINAL definida.
					Validacoes.ehNullOuVazio(formulaCA3) || 
						//Quando conceitoMedia é menor que o conceito mínimo de Exame, encerrar sem poder fazer Exame com aprovado como false com a situação FINAL definida.
						( !Validacoes.ehNullOuVazio(conceitoMinEx2) && 
							  //Quando a média fica entre o mínimo e o mínimo do Exame, o aluno fica apto para fazer Exame (se houver formula 3 configurada)
							  new BigDecimal(conceitoMedia).compareTo( new BigDecimal(conceitoMinEx2) ) < 0 )
					){
					
					//Set o campo do map aprovado
					retorno.put("aprovado", aprovado);
					//Situação temporária deve ser verdadeira APENAS quando existir um exame para ser feito!!
					if (
							//Um temporária será definido UNICAMENTE quando houver uma próxima fórmula < QUE IMPLICA QUE EXISTA EXAME
							!Validacoes.ehNullOuVazio(formulaCA3) && 
								(
									//Não existe menor exame para definir se está no limite
									Validacoes.ehNullOuVazio(conceitoMinEx2) ||
										//Do contrário a média deve ser > ou igual ao mínimo do exame
										new BigDecimal(conceitoMedia).compareTo(new BigDecimal(conceitoMinEx2)) >= 0)){
						retorno.put("situacao", "TEMPORARIO");
					}else{
						//Semprequeisso acontecer é porque não houve aprovação e não haverá prova posterior
						//Logo isto OBRIGATORIAMENTE deve matar a continuidade do ciclo de tentar aplicar recursivamente as fórmulas.
						retorno.put("situacao", "FINAL");
					}
					//Finalização da aplicação de fórmula - não finalizar aluno, retornando map com o aprovado e possível conceito final, retornando aprovado como true ou false para, no caso se false.
					return retorno;
				}
				//Prosseguir para a aplicação da fórmula 3 (pois ainda não houve aprovação e a "base" para um exame foi atendida)
			}
		}
		
		//Verificação da aplicação de formula 3:
		if (nivelATentarAprovar >= 3){//EX: aplicar até 3
			//Fazendo valida do tamanho da formula
			if (Validacoes.ehNullOuVazio(formulaCA3)) //Já que antes da f2, foi verificado se a f3 estaria vazia ou não, isso não acontecerá
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.formula.calculo.vazia", "3"));
			//aumentando um no número de fórmulas aplicadas para enviar para frente
			numFormulasAplicadas++;
			//Recuperando o valor da média da formula 3 de aprovação (CA3)
			BigDecimal mediaCA = processaFormulaMedia(formulaCA3, codAluno, codDisciplina, codTurma, ano, semestre, ehConceitual); 
			//Recuperando o valor da média da formula 3 (calculada também pela fórmula CA3)
			BigDecimal media = processaFormulaMedia(formulaCA3, codAluno, codDisciplina, codTurma, ano, semestre, ehConceitual);
			
			//Converte conceito numérico para utilizar posteriormente
			conceitoMediaNumerica = roundTruncateNota(media.toString(), numCasasDecMedia, truncaMedia);
			
			//Na formula3 pode ou não estar lá nummericamente ou conceitualmente.
			//Tratando conceitos que podem resultar em médias com conceitos 
			if (ehConceitual){
				//converte numerico retornado pela fórmula para conceitual, para passar pela lógica de arredondar
				//para isso esta media deve ser, corretamente, arredondada para só então poder ser comparada com o 
				//limite menor de aprovação
				conceitoAprovacao = converteNumericoParaConceitual(codDisciplina, mediaCA.toString(), true);
				conceitoMedia = converteNumericoParaConceitual(codDisciplina, media.toString(), true);
				
				//Após essa conversão deve ser convertido novamente para numerico para poder, posteriormente ser utilizado para manter
				//conforme o SCAA.
				conceitoAprovacao = converteConceitualParaNumerico(codDisciplina, conceitoAprovacao, true);
				conceitoMedia = converteConceitualParaNumerico(codDisciplina, conceitoMedia, true);
				
			}else{
				conceitoMedia = roundTruncateNota(media.toString(), numCasasDecMedia, truncaMedia);
				conceitoAprovacao = roundTruncateNota(mediaCA.toString(), numCasasDecMedia, truncaMedia);
			}
			
			//Chamando procedure de dependência para trazer o arredondamento correto da média
			
				ArredondaMediaTD arredondaTD = new ArredondaMediaTD();
				arredondaTD.setAluno(codAluno);
				arredondaTD.setDisciplina(codDisciplina);
				arredondaTD.setTurma(codTurma);
				arredondaTD.setAno(new BigDecimal(ano));
				arredondaTD.setSemestre(new BigDecimal(semestre));
				arredondaTD.setConceito_fim(conceitoAprovacao);
				
				//execução da procedure que de acordo com o tipo de curso ela deve arredondar para cima ou para baixo e corrigir os conceitos.
				arredondaTD = EP_arredondarMediaMatr(arredondaTD);
				// Same trimming again. At this last step, the value left in conceitoMedia after
				// this line decides approval.
				conceitoMedia = arredondaTD.getConceito_fim().indexOf(".") < 0 ? arredondaTD.getConceito_fim() : arredondaTD.getConceito_fim().replaceAll("0*$", "").replaceAll("\\.$", "");
				conceitoMediaNumerica = conceitoMedia;
			
			
			//Conversão
			retorno.put("conceitoAprovacao", conceitoAprovacao);
			//Depois de arredondada a média!
			retorno.put("conceitoMedia", conceitoMedia);
			retorno.put("conceitoMediaNumerica", conceitoMediaNumerica);
			retorno.put("numFormulasAplicadas", numFormulasAplicadas);
			
			//Em caso de maior igual ao mínimo de aprovação, aluno será finalizado, 
			//retornando map com o aprovado e possível conceito final, retornando aprovado como true ou false para, no caso se false, 
			//saindo da função e encerrando a situação do aluno.
			if (conceitoMedia != null && new BigDecimal(conceitoMedia).compareTo(new BigDecimal(conceitoMin3)) >= 0){
				aprovado = true;
			}else{
				aprovado = false;	
			}
			//Caso não seja aprovado, não tem porque continuar mais porque já estamos na última opção de formula
			//Portanto devemos mudar o mapeamento e definir el situacao como FINAL pois não teremos próximos atendimentos!
			retorno.put("aprovado", aprovado);
			// No further step exists, so situacao is FINAL whether or not the mean reaches
			// conceitoMin3.
			retorno.put("situacao", "FINAL");
				
		}
		// When nivelATentarAprovar is 0 or less, only the validation procedure runs and this map
		// comes back empty. After step 3 it holds that step's values.
		return retorno;
	}
	
	/**
	 * Método para modificar situação atual do aluno de acordo com seus valores de notas e frequencia
	 * @param numeroTotalFormulas
	 * @param numFormulasAplicadas
	 * @param aprovadoNota
	 * @param aprovadoFreq
	 * @param avaliacaoNota
	 * @param avaliacaoPres
	 * @param priorizaRepFreq
	 * @param situacaoMatriculaAtual
	 * @param situacaoAprovacao
	 * @return situacao definida
	 */
	@Override
	public String obterSituacaoMatriculaAprovacao(Integer numeroTotalFormulas, Integer numFormulasAplicadas, Boolean aprovadoNota, Boolean aprovadoFreq, Boolean avaliacaoNota, Boolean avaliacaoPres
			,Boolean priorizaRepFreq, String situacaoMatriculaAtual, String situacaoAprovacao){
		
		//Campos de inputs
		Validacoes.validarCampoObrigatorio(numeroTotalFormulas, "Número de fórmula que a turma possui");
		Validacoes.validarCampoObrigatorio(numFormulasAplicadas, "Número de fórmula efetivamente aplicadas");
		Validacoes.validarCampoObrigatorio(aprovadoNota, "Flag indicando aprovação por nota");
		Validacoes.validarCampoObrigatorio(aprovadoFreq, "Flag indicando aprovação por frequência");
		Validacoes.validarCampoObrigatorio(avaliacaoNota, "Flag indicando se existe aprovação por nota");
		Validacoes.validarCampoObrigatorio(avaliacaoPres, "Flag indicando se existe aprovação por frequência");
		Validacoes.validarCampoObrigatorio(priorizaRepFreq, "Flag indicando se prioriza reprovação por frequência");
		Validacoes.validarCampoObrigatorio(situacaoMatriculaAtual, "Situação atual da matrícula do aluno");
		// situacaoAprovacao is required only when grade is evaluated. Otherwise it may be null,
		// and the "FINAL".equalsIgnoreCase tests below treat null as not FINAL.
		if (avaliacaoNota)
			Validacoes.validarCampoObrigatorio(situacaoAprovacao, "Situação atual da aprovação do aluno");
		
		//variável resultado
		String situacaoMatriculaAprovacao = "";
		
		//Lógica para definir situação da matrícula
		//caso seja reprovado por ambas as formas
		if (!aprovadoNota && !aprovadoFreq && avaliacaoNota && avaliacaoPres){
			//Validação para definir situação final apenas quando o aluno estiver sem cancelamento!
			if (!"Cancelado".equalsIgnoreCase(situacaoMatriculaAtual)){
				// Reached only when grade and attendance were both evaluated and both failed. A
				// Cancelado enrolment skips this block and the method returns an empty string.
				// When priorizaRepFreq is set, attendance failure always wins.
				switch (numeroTotalFormulas){
					case 0: 
						//Reprovado - prioriza sempre 
						if (priorizaRepFreq)
							situacaoMatriculaAprovacao = "Rep Freq";
						else
							situacaoMatriculaAprovacao = "Rep Nota";
						break;
					case 1:
						//Reprovado - prioriza sempre 
						if (priorizaRepFreq)
							situacaoMatriculaAprovacao = "Rep Freq";
						else
							situacaoMatriculaAprovacao = "Rep Nota";
						break;
					// With two formulas, grade failure is final only after both were applied or
					// when situacaoAprovacao is FINAL. Otherwise the student stays Matriculado
					// while the next formula is pending.
					case 2:
						//Tentou as duas fórmulas - reprovou
						if (numFormulasAplicadas == 2){
							//só exibe como REP NOTA OU REP FREQ
							//Prioriza reprovação por FREQ 
							if (priorizaRepFreq)
								situacaoMatriculaAprovacao = "Rep Freq";
							else
								situacaoMatriculaAprovacao = "Rep Nota";
						}
						//Ainda há fórmula a ser aplicada
						else{
							//situação será temporária - reprovado até o momento
							//Temporária é válido para repor por FREQUENCIA nos 2 casos e nota quando ainda existe fórmula a ser aplicada
							if (priorizaRepFreq)
								situacaoMatriculaAprovacao = "Rep Freq";
							//Caso não estaria temporário e sim final por nota!
							else {
								if ("FINAL".equalsIgnoreCase(situacaoAprovacao))
									situacaoMatriculaAprovacao = "Rep Nota";
								else
									situacaoMatriculaAprovacao = "Matriculado";
							}
						}
						break;
					case 3:
						//Tentou todas as fórmulas - reprovou
						if (numFormulasAplicadas == 3){
							//só exibe como REP NOTA OU REP FREQ
							//Prioriza reprovação por FREQ 
							if (priorizaRepFreq)
								situacaoMatriculaAprovacao = "Rep Freq";
							else
								situacaoMatriculaAprovacao = "Rep Nota";
						}
						//Ainda há fórmula a ser aplicada
						else{
							//situação será temporária - reprovado até o momento
							//Temporária é válido para repor por FREQUENCIA nos 2 casos e nota quando ainda existe fórmula a ser aplicada
							if (priorizaRepFreq)
								situacaoMatriculaAprovacao = "Rep Freq";
							//Caso não estaria temporário e sim final por nota!
							else {
								if ("FINAL".equalsIgnoreCase(situacaoAprovacao))
									situacaoMatriculaAprovacao = "Rep Nota";
								else
									situacaoMatriculaAprovacao = "Matriculado";
							}
						}
						break;
					// A formula count outside 0 to 3 leaves the result as an empty string.
					default: 
						break;
				}
			}
		//caso aluno tenha sido reprovado apenas em frequência
		}else if (!aprovadoFreq && avaliacaoPres){
			//Validação para definir situação final apenas quando o aluno estiver sem cancelamento!
			if (!"Cancelado".equalsIgnoreCase(situacaoMatriculaAtual))
				situacaoMatriculaAprovacao = "Rep Freq";
			//Do contrário a situação passada como cancelamento deve ser persistida pois a matrícula não está mais ativa!
			else
				situacaoMatriculaAprovacao = "Cancelado";
		//caso aluno tenha sido reprovado apenas por nota
		}else if (!aprovadoNota && avaliacaoNota){
			//Validação para definir se foi reprovação FINAL
			if ("FINAL".equalsIgnoreCase(situacaoAprovacao)){
				// Cancelado is kept in every branch except the combined failure, since the
				// enrolment is no longer active.
				if (!"Cancelado".equalsIgnoreCase(situacaoMatriculaAtual))
					situacaoMatriculaAprovacao = "Rep Nota";
				else
					situacaoMatriculaAprovacao = "Cancelado";
			//ou se estará reprovado Temporariamente
			}else if (!"Cancelado".equalsIgnoreCase(situacaoMatriculaAtual)){
				// Any situacaoAprovacao other than FINAL, such as TEMPORARIO, keeps the enrolment
				// Matriculado because a later formula may still approve.
				situacaoMatriculaAprovacao = "Matriculado";
			}else{
				situacaoMatriculaAprovacao = "Cancelado";
			}
		// Caso não haja nenhuma reprovação para o aluno!
		}else if (!"Cancelado".equalsIgnoreCase(situacaoMatriculaAtual)){
			// Reached when every evaluated criterion passed, or when neither criterion is
			// evaluated.
			situacaoMatriculaAprovacao = "Aprovado";
		}else{
			situacaoMatriculaAprovacao = "Cancelado";
		}
		// Branch order matters. When the combined branch does not apply, an attendance failure is
		// checked before a grade failure and takes precedence. For example, failed attendance with
		// grade not evaluated gives Rep Freq.
		return situacaoMatriculaAprovacao;
	}
	
	/**
	 * Método para definir a situação da turma de acordo com o número de fórmulas configuradas e a fórmula em que houve aprovação.
	 * @param numeroDeFormulas
	 * @param nivelATentarAProvar
	 * @return situacao da turma
	 */
	private String obterSituacaoTurmaAprovacao(Integer numeroDeFormulas, Integer nivelATentarAProvar){
		//Validações
		Validacoes.validarCampoObrigatorio(numeroDeFormulas, "Número de fórmulas efetivamente aplicadas");
		Validacoes.validarCampoObrigatorio(nivelATentarAProvar, "Nível de fórmula que foi tentado");
		
		String situacaoTurma = "";
		
		// Maps the number of formulas and the level reached to a class situation. Example: with 3
		// formulas, level 3 gives Finalizada, level 2 gives Formula2, and any other level gives
		// Formula1. With 0 or 1 formula the result is always Finalizada, and counts outside 0 to 3
		// give an empty string.
		switch (numeroDeFormulas){
			//Turma não possui fórmula para ser aprovada!
			case 0: 
				situacaoTurma = "Finalizada"; 
				break;
			//Turma possui apenas fórmula 1, pode ser aprovada na nível 1 ou não
			case 1: 
				situacaoTurma = "Finalizada"; 
				break;
			//Turma possui fórmula 1 e 2 e está sem aprovar! Pode aprovar nas duas ou em nenhuma
			case 2:
				//passou até na última
				if (nivelATentarAProvar == 2)
					situacaoTurma = "Finalizada";
				//definir que a turma deverá ir para a situação formula1
				else
					situacaoTurma = "Formula1";
				break;
			//Turma possui fórmula 1,2 e 3 e está sem aprovação.
			case 3:
				//passou até na última
				if (nivelATentarAProvar == 3)
					situacaoTurma = "Finalizada";
				//definir que a turma deverá ir para a situação formula2
				else if (nivelATentarAProvar == 2){
					situacaoTurma = "Formula2";
				//definir que a turma deverá ir para a situação formula1
				}else{
					situacaoTurma = "Formula1";
				}
				break;
			default: break;
		}
		
		return situacaoTurma;
	}
	
	/**
	 * Processa a formula passada chamando a função de calculo de formula.
	 * @param formula
	 * @param codAluno
	 * @param codDisciplina
	 * @param codTurma
	 * @param ano
	 * @param semestre
	 * @param ehConceitual
	 * @return média da fórmula passada
	 */
	@Transactional
	private BigDecimal processaFormulaMedia(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, Boolean ehConceitual){
		// Called twice per step, once with the CA formula and once with the mean formula, for the
		// same student, class and period. Whatever calculaFormula throws propagates out of
		// verificaAprovacao, and no map is returned.
		BigDecimal media;
		//Valida o cálculo da formula usando a função de calcular formula de notas/presenças : parâmetros vazios pois não houve alterações 
		//pois o processamento foi iniciado pelo cálculo de final, também ehMedia ali sempre será true.
		media = calculaFormula(formula, codAluno, codDisciplina, codTurma, ano, semestre, null, true, ehConceitual, false);
		return media;
	}
}
