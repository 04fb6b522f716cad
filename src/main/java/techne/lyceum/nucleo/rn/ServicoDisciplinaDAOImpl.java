/*
 * Validates, adjusts and queries discipline records in LY_DISCIPLINA for a Spring service built on
 * ServicoDisciplinaDAOBase. The overridden hooks validarOperacao, preOperacao and posOperacao each
 * receive the old entity, the new entity and the OperacaoDAO kind. validarOperacao throws a
 * LyceumException at the first rule broken, preOperacao turns the attendance percentage into a
 * fraction, and posOperacao deletes the linked LY_AVALIADO row after a removal. Validating an
 * alteration also pushes credit and hour changes into the curriculum through the grade and
 * curriculum services. The remaining methods build SQL text by appending filters after "where 1=1"
 * and bind named parameters in a DataMap run through getRepositorio(); the fields criterios and
 * formulaParser live on the bean and are overwritten during each insert validation.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoDisciplinaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_avaliado;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_tipo_disciplina;
import techne.lyceum.nucleo.tabela.Ly_usuario_unidade;
import techne.lyceum.util.FormulaParser;
import techne.lyceum.util.ParserFormulaAritmetica;

/**
 * Registered under the bean name "servicoDisciplinaDAO". Every collaborator except formulaParser
 * is injected by field, so each is set by Spring after construction and is null if the class is
 * built by hand.
 */
@Service("servicoDisciplinaDAO")
public class ServicoDisciplinaDAOImpl extends ServicoDisciplinaDAOBase implements ServicoDisciplinaDAO 
{  
  /**
   * Checks each non-empty flex field for validarFlexFields; whatever it returns is written back
   * onto the entity.
   */
  @Autowired
  private ServicoFlexFields servicoFlexFields;
  /**
   * Not injected: a new FormulaParser wrapping servicoDisciplina is assigned here before each
   * prerequisite or equivalence formula is checked, so the field holds only the parser from the
   * latest check.
   */
  private FormulaParser formulaParser;
  /**
   * Receives old and new credit and hour values for the course, shift and curriculum of the grade
   * that holds an altered discipline.
   */
  @Autowired  
  private ServicoCurriculoDAO servicoCurriculoDAO;
  /**
   * Supplies the single Ly_grade whose course, shift and curriculum are updated when credits or
   * hours change.
   */
  @Autowired  
  private ServicoGradeDAO servicoGradeDAO;
  /**
   * Removes the LY_AVALIADO entity that apagarAvaliado finds after a discipline is removed.
   */
  @Autowired  
  private ServicoAvaliadoDAO servicoAvaliadoDAO;
  /**
   * Used only as the constructor argument of FormulaParser.
   */
  @Autowired  
  private ServicoDisciplina servicoDisciplina;
  /**
   * Looks up the user-to-unit link in the unit-restricted branch of verificarAcessoUserDiscip.
   */
  @Autowired  
  private ServicoUsuarioUnidadeDAO servicoUsuarioUnidadeDAO;
  /**
   * Decides the privileged shortcut that grants access before any restriction is read.
   */
  @Autowired  
  private ServicoUsuarioHD servicoUsuarioHD;
  /**
   * Provides the discipline type whose nivel0, nivel1 and nivel2 gate the class, lab and activity
   * load fields on insert.
   */
  @Autowired  
  private ServicoTipoDisciplinaDAO servicoTipoDisciplinaDAO;  
  /**
   * Supplies the Ly_opcoes row whose restringe_discip flag picks the view or the plain table in
   * listarDisciplinasEspecificas.
   */
  @Autowired  
  private ServicoOpcoesImpl servicoOpcoesImpl;  
  /**
   * Number of complete formula, criterion and minimum-concept triples found during an insert, from
   * 0 to 3. It is zeroed before counting and read by the later triple and exam-concept rules, so
   * its value only means something inside a single validarOperacao run.
   */
  private int criterios;



  /**
   * Fetches one discipline by its code. A null or empty code returns a fresh empty Ly_disciplina
   * without querying, so a caller such as verificarAcessoUserDiscip gets an object whose fields
   * are unset. The left join to Ly_faculdade adds the faculty's full name as nome_faculdade and
   * still returns a discipline whose faculty has no match, with that column null.
   */
  @Override
  @Transactional  
  public Ly_disciplina obter(String disciplina)
  {
    if(Validacoes.ehNullOuVazio(disciplina)) return new Ly_disciplina();
    final String sql = "SELECT d.*, f.nome_comp as nome_faculdade FROM LY_DISCIPLINA d "+
                    " left join Ly_faculdade f on d.faculdade=f.faculdade " +
                    "WHERE DISCIPLINA = :disciplina ";
    DataMap param = new DataMap();
    param.put("disciplina", disciplina);

    return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_disciplina.class);
  }  




  /**
   * Checks the new entity against the discipline rules and throws a LyceumException at the first
   * rule broken, so later rules run only when earlier ones pass; removal is not checked. Insertion
   * and alteration share the required-field and flex-field steps. Insertion then runs the format,
   * formula, concept and type rules, while alteration compares the old entity with the new one,
   * blocks changes that conflict with existing estágio, exam or grade rows, and passes credit and
   * hour changes on to the curriculum.
   */
  @Override
  protected void validarOperacao(Ly_disciplina entidadeVelha, Ly_disciplina entidadeNova, OperacaoDAO operacao)
  {
    String variavel = null;
    float resultado;
    BigDecimal val0 = new BigDecimal(0);
    Integer prazoRevisao;
    float notamax;
    float notamediamax;

    if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
    {
      // Both insertion and alteration require code, name, faculty, department and credits; the
      // insert credit rule and the alteration credit comparison read the credit value directly.
      Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Disciplina" );
      Validacoes.validarCampoObrigatorio(entidadeNova.getNome(), "Nome" );
      Validacoes.validarCampoObrigatorio(entidadeNova.getFaculdade(), "Faculdade" );
      Validacoes.validarCampoObrigatorio(entidadeNova.getDepto(), "Departamento" );
      Validacoes.validarCampoObrigatorio(entidadeNova.getCreditos(), "Créditos" );
      // Flex fields are checked, and may be replaced, on the new entity before any insert rule
      // reads it.
      validarFlexFields(entidadeNova);
      //insere
      if (operacao.equals(OperacaoDAO.INSERCAO))
      {
        // Everything in this branch runs only for an insertion. An alteration gets the
        // required-field and flex-field checks above and the alteration block below. The duplicate check reuses
        // obter, so a code already in LY_DISCIPLINA is rejected before any other rule is tried.
        if (!Validacoes.ehNullOuVazio(obter(entidadeNova.getDisciplina()))) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.ja.existe.disciplina"));
        // A code may not start or end with an asterisk: "*MAT" and "MAT*" are both rejected, while
        // "MA*T" passes.
        Character lastchar=entidadeNova.getDisciplina().charAt(entidadeNova.getDisciplina().length()-1);
        String SC= entidadeNova.getDisciplina().substring(0,1);
        if (entidadeNova.getDisciplina().substring(0,1).equals("*") || lastchar.equals('*'))
        {
          throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.nao.eh.permitido"));
        }
        // nota_max is held as text; when given it must pass ehNumerico before the later steps
        // parse the same value.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getNota_max()))
        {
          if (!Validacoes.ehNumerico(entidadeNova.getNota_max())) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.nota.maxima.deve.ser.numerico")); 
        } 
        // Same numeric requirement for the maximum average.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getNota_max_media()))
        {
          if (!Validacoes.ehNumerico(entidadeNova.getNota_max_media())) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.media.maxima.deve.ser.numerico")); 
        } 
        // The minimum-attendance value is read through its text form and must lie in 0..1
        // inclusive: 0.75 and 1 pass, 75 is rejected.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getPerc_presmin()))
        {
          variavel = entidadeNova.getPerc_presmin().toString();
          resultado = Float.valueOf(variavel);
          if ((resultado < 0) || (resultado > 1)) 
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.o.percentual.deve.estar.entre.zero.e.cem")); 
          }
        } 
        // Credits are required (the "Créditos" validarCampoObrigatorio above). Zero is accepted and only negatives are rejected. The
        // same holds for the hour fields and, in the prazoRevisao check below, the review deadline.
        Float Creditos = Float.parseFloat(entidadeNova.getCreditos().toString());
        if (Creditos < 0)
        { 
          throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.cretidos.deve.ser.positivo")); 
        }           
        if (!Validacoes.ehNullOuVazio(entidadeNova.getHoras_aula()))
        {
          Float HorasAula = Float.parseFloat(entidadeNova.getHoras_aula().toString());
          if (HorasAula < 0)
          { 
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.horas.aulas.positivo")); 
          }
        }
        if (!Validacoes.ehNullOuVazio(entidadeNova.getHoras_lab()))
        {
          Float HorasLab = Float.parseFloat(entidadeNova.getHoras_lab().toString());
          if (HorasLab < 0)
          { 
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.horas.lab.positivo")); 
          }
        }
        if (!Validacoes.ehNullOuVazio(entidadeNova.getHoras_estagio()))
        {
          Float HorasEstagio = Float.parseFloat(entidadeNova.getHoras_estagio().toString());
          if (HorasEstagio < 0)
          { 
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.horas.estagio.positivo")); 
          }
        }
        // The formula is first checked for syntax, then every exam name that isolaProvas pulls out
        // of it must have a LY_PROVA_DISCIP row for this discipline code. The catch takes any
        // exception from the block, including the LyceumException thrown for a missing exam, and
        // replaces it with the formula-one message carrying the formula text, so the caller sees
        // that one message for both kinds of failure.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getFormula_mf1()))
        {
          try
          {  
            ParserFormulaAritmetica.validaFormula(entidadeNova.getFormula_mf1());
            List<String> provas = ParserFormulaAritmetica.isolaProvas(entidadeNova.getFormula_mf1()); //recebe as provas que estão na fórmula
            for (String prova: provas)
            {
              if ((Validacoes.ehNullOuVazio(validarProvas(entidadeNova.getDisciplina(), prova)))) 
              {
                throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.prova.nao.cadastrada")); 
              }
            }
          }
          catch (Exception e)
          {
            throw new LyceumException(MensagemLyceum.getReplace("ServicoDisciplinaDAO.validarOperacao.erro.formula.um", entidadeNova.getFormula_mf1())); 
          }
        }
        // Same syntax and exam check for formula two, reported under its own message key.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getFormula_mf2()))
        {
          try
          {  
            ParserFormulaAritmetica.validaFormula(entidadeNova.getFormula_mf2());
            List<String> provas = ParserFormulaAritmetica.isolaProvas(entidadeNova.getFormula_mf2()); //recebe as provas que estão na fórmula
            for (String prova: provas)
            {
              if ((Validacoes.ehNullOuVazio(validarProvas(entidadeNova.getDisciplina(), prova)))) 
              {
                throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.prova.nao.cadastrada")); 
              }
            }
          }
          catch (Exception e)
          {
            throw new LyceumException(MensagemLyceum.getReplace("ServicoDisciplinaDAO.validarOperacao.erro.formula.dois", entidadeNova.getFormula_mf2())); 
          }
        }
        // Same syntax and exam check for formula three, with its own message key.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getFormula_mf3()))
        {
          try
          {  
            ParserFormulaAritmetica.validaFormula(entidadeNova.getFormula_mf3());
            List<String> provas = ParserFormulaAritmetica.isolaProvas(entidadeNova.getFormula_mf3()); //recebe as provas que estão na fórmula
            for (String prova: provas)
            {
              if ((Validacoes.ehNullOuVazio(validarProvas(entidadeNova.getDisciplina(), prova)))) 
              {
                throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.prova.nao.cadastrada")); 
              }
            }
          }
          catch (Exception e)
          {
            throw new LyceumException(MensagemLyceum.getReplace("ServicoDisciplinaDAO.validarOperacao.erro.formula.tres", entidadeNova.getFormula_mf3())); 
          }
        }
        // Same check for the first evaluation-criterion formula; its exams are looked up for the
        // code being inserted, as with the average formulas.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getFormula_ca1()))
        {
          try
          {  
            ParserFormulaAritmetica.validaFormula(entidadeNova.getFormula_ca1());
            List<String> provas = ParserFormulaAritmetica.isolaProvas(entidadeNova.getFormula_ca1()); //recebe as provas que estão na fórmula
            for (String prova: provas)
            {
              if ((Validacoes.ehNullOuVazio(validarProvas(entidadeNova.getDisciplina(), prova)))) 
              {
                throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.prova.nao.cadastrada")); 
              }
            }
          }
          catch (Exception e)
          {
            throw new LyceumException(MensagemLyceum.getReplace("ServicoDisciplinaDAO.validarOperacao.erro.formula.criterio.avaliacao.um", entidadeNova.getFormula_ca1())); 
          }
        }
        // Same check for the second evaluation-criterion formula.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getFormula_ca2()))
        {
          try
          {  
            ParserFormulaAritmetica.validaFormula(entidadeNova.getFormula_ca2());
            List<String> provas = ParserFormulaAritmetica.isolaProvas(entidadeNova.getFormula_ca2()); //recebe as provas que estão na fórmula
            for (String prova: provas)
            {
              if ((Validacoes.ehNullOuVazio(validarProvas(entidadeNova.getDisciplina(), prova)))) 
              {
                throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.prova.nao.cadastrada")); 
              }
            }
          }
          catch (Exception e)
          {
            throw new LyceumException(MensagemLyceum.getReplace("ServicoDisciplinaDAO.validarOperacao.erro.formula.criterio.avaliacao.dois", entidadeNova.getFormula_ca2())); 
          }
        }
        // Same check for the third evaluation-criterion formula.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getFormula_ca3()))
        {
          try
          {  
            ParserFormulaAritmetica.validaFormula(entidadeNova.getFormula_ca3());
            List<String> provas = ParserFormulaAritmetica.isolaProvas(entidadeNova.getFormula_ca3()); //recebe as provas que estão na fórmula
            for (String prova: provas)
            {
              if ((Validacoes.ehNullOuVazio(validarProvas(entidadeNova.getDisciplina(), prova)))) 
              {
                throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.prova.nao.cadastrada")); 
              }
            }
          }
          catch (Exception e)
          {
            throw new LyceumException(MensagemLyceum.getReplace("ServicoDisciplinaDAO.validarOperacao.erro.formula.criterio.avaliacao.tres", entidadeNova.getFormula_ca3())); 
          }
        }
        // For a graded discipline (tem_nota "S") a maximum grade is needed unless a grade group is
        // set, and otherwise a maximum average is needed unless an average group is set. Because
        // of the else-if, only one of these two messages can be raised per call: with no groups
        // and both maxima empty, the nota_max message wins.
        if (entidadeNova.getTem_nota().equals("S") && Validacoes.ehNullOuVazio(entidadeNova.getGrupo_nota()) && (Validacoes.ehNullOuVazio(entidadeNova.getNota_max()))) 
        {
          throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.nota.max.nao.pode.ser.invalida")); 
        }
        else if (entidadeNova.getTem_nota().equals("S") && Validacoes.ehNullOuVazio(entidadeNova.getGrupo_media()) && (Validacoes.ehNullOuVazio(entidadeNova.getNota_max_media())))
        {
          throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.nota.max.media.nao.deve.ser.invalida")); 
        }
        // Competence evaluation ("S") is allowed only when an average group is set.
        if ((Validacoes.ehNullOuVazio(entidadeNova.getGrupo_media())) && "S".equals(entidadeNova.getAval_competencia()))
        {
          throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.avaliacao.so.pode.ser.preenchida.se.grupo.media")); 
        }
        // The review deadline is parsed from its text form with Integer.parseInt, so only a
        // whole-number text reaches the sign check.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getPrazo_revisao()))
        {
          prazoRevisao = Integer.parseInt(entidadeNova.getPrazo_revisao().toString());
          if (prazoRevisao<0)
          { 
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.prazo.revisao.positivo")); 
          }
        }
        // Only when neither group is set and both maxima are given, nota_max may not exceed
        // nota_max_media. Example: 8 and 10 passes, 10 and 8 fails, and equal values pass.
        if ((!Validacoes.ehNullOuVazio(entidadeNova.getNota_max_media())) && (!Validacoes.ehNullOuVazio(entidadeNova.getNota_max()))
            && ((Validacoes.ehNullOuVazio(entidadeNova.getGrupo_nota()))) && (Validacoes.ehNullOuVazio((entidadeNova.getGrupo_media()))))
        {
          notamax = Float.parseFloat(entidadeNova.getNota_max());
          notamediamax = Float.parseFloat(entidadeNova.getNota_max_media());
          if (notamax > notamediamax)
          { 
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.nota.max.nao.pode.ser.maior.que.media.max")); 
          }
        }
        // Inside this condition nota_max is non-empty, and validParamNota throws for any non-empty
        // maximum, so a grade group together with a maximum grade and a decimal count always ends
        // here with the group-does-not-allow message.
        if ((!Validacoes.ehNullOuVazio(entidadeNova.getGrupo_nota())) && (!Validacoes.ehNullOuVazio(entidadeNova.getNota_max()))
             && (!Validacoes.ehNullOuVazio(entidadeNova.getN_casas_dec())))
        {
          String nota = "nota";
          validParamNota(entidadeNova.getNota_max(), entidadeNova.getN_casas_dec().byteValue(),nota);
        }  
        // The same holds for an average group with a maximum average and an average decimal count,
        // which gets the "notamedia" message.
        if ((!Validacoes.ehNullOuVazio(entidadeNova.getGrupo_media())) && (!Validacoes.ehNullOuVazio(entidadeNova.getNota_max_media()))
             && (!Validacoes.ehNullOuVazio(entidadeNova.getN_casas_dec_media())))
        {
          String nota = "notamedia";
          validParamNota(entidadeNova.getNota_max_media(), entidadeNova.getN_casas_dec_media().byteValue(), nota);
        }  
        // The maximum grade may not carry more decimals than n_casas_dec. A comma becomes a dot so
        // BigDecimal can parse it, and scale counts the digits after the point: "9,75" becomes
        // 9.75 with scale 2 and is rejected when the limit is 1, while "10" has scale 0 and
        // passes. The entity keeps its original text.
        if ((!Validacoes.ehNullOuVazio(entidadeNova.getNota_max())) && (!Validacoes.ehNullOuVazio(entidadeNova.getN_casas_dec()))) 
        {
          String notaMax = entidadeNova.getNota_max();
          if(notaMax.contains(","))
          {
            notaMax = notaMax.replaceAll(",", "\\.");
          }
          BigDecimal notaDecimal = new BigDecimal(notaMax);
          if (notaDecimal.scale()>entidadeNova.getN_casas_dec().byteValue())
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.casas.decimais.maior.que.o.permitido"));
          }
        }    
        // Same decimal limit for the maximum average, checked against n_casas_dec_media.
        if ((!Validacoes.ehNullOuVazio(entidadeNova.getNota_max_media())) && (!Validacoes.ehNullOuVazio(entidadeNova.getN_casas_dec_media())))
        {
          String notaMax = entidadeNova.getNota_max_media();
          if(notaMax.contains(","))
          {
            notaMax = notaMax.replaceAll(",", "\\.");
          }
          BigDecimal notaDecimal = new BigDecimal(notaMax);
          if (notaDecimal.scale()>entidadeNova.getN_casas_dec_media().byteValue())
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.casas.decimais.da.media.maior.que.o.permitido"));
          }
        }
        // Triples are counted in order. Any field of triple one forces all three of its fields,
        // and a later triple is accepted only when every earlier one was complete. Example: mf1,
        // ca1 and conceito_min_1 filled gives criterios 1; filling only formula_mf2 beyond that
        // then fails with the triple-two message.
        criterios=0;
        //início da fórmula 1 em diante
        if (!Validacoes.ehNullOuVazio(entidadeNova.getFormula_mf1()) || !Validacoes.ehNullOuVazio(entidadeNova.getFormula_ca1()) || !Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_1()))
        {
          // One filled field among formula_mf1, formula_ca1 and conceito_min_1 makes the other two
          // required.
          if ((Validacoes.ehNullOuVazio(entidadeNova.getFormula_mf1())) || (Validacoes.ehNullOuVazio(entidadeNova.getFormula_ca1())) || (Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_1())))
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.deve.preencher.formula.criterio.conceito.um")); 
          }          
          else criterios++;
        }
        // The decimal check runs on a local comma-to-dot copy inside validarConceito, before the
        // entity's own value is rewritten below.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getN_casas_dec_media())&& !Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_1()))
        {
          validarConceito(entidadeNova.getN_casas_dec_media().byteValue(), entidadeNova.getConceito_min_1());   
        }
        if (!Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_1()))
        {
          // The stored concept is rewritten with a dot in place of a comma, then must be numeric
          // and lie in 0..10 inclusive: "6,5" is saved as "6.5" and passes, "11" fails.
          entidadeNova.setConceito_min_1(entidadeNova.getConceito_min_1().replaceAll(",","\\."));
          if (!Validacoes.ehNumerico(entidadeNova.getConceito_min_1())) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.conceito.deve.ser.numerico"));
          else 
          {
            float conceito = Float.parseFloat(entidadeNova.getConceito_min_1());
            if ((conceito < 0) || (conceito > 10))
            {
              throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.conceito.minimo.deve.estar.entre.zero.e.dez"));
            }
          }
        }
        // início da fórmula 2 em diante
        if (!Validacoes.ehNullOuVazio(entidadeNova.getFormula_mf2())|| !Validacoes.ehNullOuVazio(entidadeNova.getFormula_ca2())|| !Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_2()))
        {
          // Triple two needs triple one counted first; with criterios still 0 the message asks for
          // formula one.
          if (criterios < 1)
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.informe.a.formula.um"));
          }
          else if (Validacoes.ehNullOuVazio(entidadeNova.getFormula_mf2()) || Validacoes.ehNullOuVazio(entidadeNova.getFormula_ca2()) || Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_2()))
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.deve.preencher.formula.criterio.conceito.dois")); 
          }
          else criterios++;
        }
        if (!Validacoes.ehNullOuVazio(entidadeNova.getN_casas_dec_media())&& !Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_2()))
        {
          validarConceito(entidadeNova.getN_casas_dec_media().byteValue(), entidadeNova.getConceito_min_2());   
        }
        if (!Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_2()))
        {
          // Same dot rewrite and 0..10 range for the second minimum concept.
          entidadeNova.setConceito_min_2(entidadeNova.getConceito_min_2().replaceAll(",", "\\."));
          if (!Validacoes.ehNumerico(entidadeNova.getConceito_min_2())) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.conceito.deve.ser.numerico"));
          else 
          {
            float conceito = Float.parseFloat(entidadeNova.getConceito_min_2());
            if ((conceito < 0) || (conceito > 10))
            {
              throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.conceito.minimo.deve.estar.entre.zero.e.dez"));
            }
          }
        }            
        //formula 3
        if (!Validacoes.ehNullOuVazio(entidadeNova.getFormula_mf3())|| !Validacoes.ehNullOuVazio(entidadeNova.getFormula_ca3()) || !Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_3()))
        {
          // Triple three needs both earlier triples counted, so criterios must already be 2.
          if (criterios < 2)
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.informe.a.formula.dois"));
          }
          else if (Validacoes.ehNullOuVazio(entidadeNova.getFormula_mf3()) || Validacoes.ehNullOuVazio(entidadeNova.getFormula_ca3()) || Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_3()))
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.deve.preencher.formula.criterio.conceito.tres")); 
          }
          else criterios++;
        }
        if (!Validacoes.ehNullOuVazio(entidadeNova.getN_casas_dec_media())&& !Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_3()))
        {
          validarConceito(entidadeNova.getN_casas_dec_media().byteValue(), entidadeNova.getConceito_min_3());   
        }
        if (!Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_3()))
        {
          // Same dot rewrite and 0..10 range for the third minimum concept.
          entidadeNova.setConceito_min_3(entidadeNova.getConceito_min_3().replaceAll(",", "\\."));

          if (!Validacoes.ehNumerico(entidadeNova.getConceito_min_3())) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.conceito.deve.ser.numerico"));
          else 
          {
            float conceito = Float.parseFloat(entidadeNova.getConceito_min_3());
            if ((conceito < 0) || (conceito > 10))
            {
              throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.conceito.minimo.deve.estar.entre.zero.e.dez"));
            }
          }
        }  
        // An exam concept requires all of triple two, checked in the order concept, average
        // formula, criterion formula, so the first missing one decides the message.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_ex())) 
        { 
          if (Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_2())) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.campo.conceito.final.deve.preencher.conceito.minimo.dois"));
          else if (Validacoes.ehNullOuVazio(entidadeNova.getFormula_mf2())) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.campo.conceito.final.deve.preencher.formula.media.dois"));
          else if (Validacoes.ehNullOuVazio(entidadeNova.getFormula_ca2())) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.campo.conceito.final.deve.preencher.formula.criterio.avaliacao.dois"));
        }
        // Once two or more triples are complete the exam concept becomes required: criterios 2
        // with an empty conceito_min_ex fails.
        if ((Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_ex())) && criterios > 1) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.conceito.minimo.para.exame.deve.ser.preenchido"));
        // When an average decimal count is given, the exam concept must respect it as well.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_ex()) && !Validacoes.ehNullOuVazio(entidadeNova.getN_casas_dec_media()))
        {
          validarConceito(entidadeNova.getN_casas_dec_media().byteValue(), entidadeNova.getConceito_min_ex());
        }
        // The second exam concept requires all of triple three, checked in the same order.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_ex_2()))
        { 
          if (Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_3())) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.campo.conceito.final.deve.preencher.conceito.minimo.tres"));
          else if (Validacoes.ehNullOuVazio(entidadeNova.getFormula_mf3())) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.campo.conceito.final.deve.preencher.formula.media.tres"));
          else if (Validacoes.ehNullOuVazio(entidadeNova.getFormula_ca3())) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.campo.conceito.final.deve.preencher.formula.criterio.avaliacao.tres"));            
        }
        // With all three triples complete the second exam concept is required.
        if ((Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_ex_2())) && criterios > 2) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.conceito.minimo.para.exame.dois.deve.ser.preenchido"));
        if (!Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_ex_2()) && !Validacoes.ehNullOuVazio(entidadeNova.getN_casas_dec_media())) 
        {
          validarConceito(entidadeNova.getN_casas_dec_media().byteValue(), entidadeNova.getConceito_min_ex_2());
        }
        //validacoes das descricoes das formulas
        if (!Validacoes.ehNullOuVazio(entidadeNova.getObs_formula_mf1()))
        {
          // Each formula description may be filled only when its whole triple is present; the same
          // rule follows for descriptions two and three.
          if ((Validacoes.ehNullOuVazio(entidadeNova.getFormula_ca1())) || (Validacoes.ehNullOuVazio(entidadeNova.getFormula_mf1())) || (Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_1())))
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.campo.descricao.um.deve.preencher.formula.um"));
          }
        }
        if (!Validacoes.ehNullOuVazio(entidadeNova.getObs_formula_mf2()))
        {
          if ((Validacoes.ehNullOuVazio(entidadeNova.getFormula_ca2())) || (Validacoes.ehNullOuVazio(entidadeNova.getFormula_mf2())) || (Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_2())))
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.campo.descricao.dois.deve.preencher.formula.dois"));
          }
        }
        if (!Validacoes.ehNullOuVazio(entidadeNova.getObs_formula_mf3()))
        {
          if ((Validacoes.ehNullOuVazio(entidadeNova.getFormula_ca3())) || (Validacoes.ehNullOuVazio(entidadeNova.getFormula_mf3())) || (Validacoes.ehNullOuVazio(entidadeNova.getConceito_min_3())))
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.campo.descricao.tres.deve.preencher.formula.tres"));
          }
        }
        // The prerequisite formula is checked by a new FormulaParser. A false result is turned
        // into an exception so it reaches the same catch as parser errors, and both give the
        // incorrect-formula message with the formula text. validarDisciplina runs outside the try,
        // so its unknown-code and self-reference messages reach the caller unchanged.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getFormula_prereq()))
        {
          try
          {
            formulaParser = new FormulaParser(servicoDisciplina);
            if (!(formulaParser.validaFormula(entidadeNova.getFormula_prereq())))
            {
              throw new LyceumException();
            }

          }
          catch (Exception e)
          {
            throw new LyceumException(MensagemLyceum.getReplace("ServicoDisciplinaDAO.validarOperacao.formula.equivalencia.ou.prerequisito.incorreto", entidadeNova.getFormula_prereq())); 
          }  
          validarDisciplina(entidadeNova.getDisciplina(),entidadeNova.getFormula_prereq());
        }  
        // Same parse and code checks for the equivalence formula.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getFormula_equiv()))
        {
          try
          {
            formulaParser = new FormulaParser(servicoDisciplina);
            if (!(formulaParser.validaFormula(entidadeNova.getFormula_equiv())))
            {
              throw new LyceumException();
            }

          }
          catch (Exception e)
          {
            throw new LyceumException(MensagemLyceum.getReplace("ServicoDisciplinaDAO.validarOperacao.formula.equivalencia.ou.prerequisito.incorreto", entidadeNova.getFormula_equiv())); 
          }  
          validarDisciplina(entidadeNova.getDisciplina(),entidadeNova.getFormula_equiv());
        }  
        // Only when all three flags are given, prioritising attendance ("S") is refused if either
        // tem_nota or tem_freq is "N". Values other than "S" and "N" are not checked here.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getPrioriza_freq()) && !Validacoes.ehNullOuVazio(entidadeNova.getTem_nota()) && !Validacoes.ehNullOuVazio(entidadeNova.getTem_freq()))
        {
          if ((entidadeNova.getPrioriza_freq().equals("S")) && ((entidadeNova.getTem_nota().equals("N") || (entidadeNova.getTem_freq().equals("N")))))
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.prioridade.reprovacao.se.avaliacao.nota.e.freq"));
          }
        }            
        // The enturmação category must exist as an ITEMTABELA item of tab 'CategoriaEnturmacao'. A
        // failing lookup and a missing item both give the invalid-category message, since the
        // catch also covers the throw inside the try.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getCategoria_enturmacao()))
        {
          try
          {
            if (!existeRegistroEnturmacao(entidadeNova.getCategoria_enturmacao())) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.categoria.enturmacao.invalida")); 
          }
          catch (Exception e)
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.categoria.enturmacao.invalida")); 
          }
        }
      }
        // Alteration rules compare the stored entity with the new one. Besides refusing changes
        // that clash with existing rows, this block writes credit and hour changes into the
        // curriculum, so those updates happen during validation.
        if (operacao.equals(OperacaoDAO.ALTERACAO))
          {
            //valida alteração no booleano do estagio
            if(("S").equals(entidadeVelha.getEstagio()) && entidadeNova.getEstagio().equals("N"))
            {
              // Switching estagio from "S" to "N" is refused while LY_ESTAGIO still lists students
              // for the discipline. The list is queried a second time to put its size in the
              // message, so three students give a message with 3.
              if (!Validacoes.ehNullOuVazio(listarRegistroEstagio(entidadeNova.getDisciplina())))
              {
                throw new LyceumException(MensagemLyceum.getReplace("ServicoDisciplinaDAO.validarOperacao.existem.alunos.cadastrados.nessa.disciplina.estagio", listarRegistroEstagio(entidadeNova.getDisciplina()).size()));
              }
            }
            // Turning off grading (tem_nota "S" to "N") is refused while the discipline has any
            // LY_PROVA_DISCIP exam.
            if (entidadeVelha.getTem_nota().equals("S") && entidadeNova.getTem_nota().equals("N") && existeProvaDiscip(entidadeNova.getDisciplina()))
            {
              throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.disciplina.possui.nota"));
            }    
            // Moving from one non-empty grade group to another is refused while LY_NOTA holds any
            // grade for the discipline; setting a group where there was none, or clearing it, is
            // not checked here.
            if (!Validacoes.ehNullOuVazio(entidadeVelha.getGrupo_nota()) && !Validacoes.ehNullOuVazio(entidadeNova.getGrupo_nota()) && !entidadeVelha.getGrupo_nota().equals(entidadeNova.getGrupo_nota()) && existeNotas(entidadeNova.getDisciplina()))
            {
               throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.alunos.com.notas.cadastradas")); 
            }
            // BigDecimal.equals also compares scale, so 4 and 4.0 count as different and still
            // trigger the update. Example: credits going from 4 to 6 call alterarCreditoCurriculo
            // with new 6 and old 4.
            if (!entidadeVelha.getCreditos().equals(entidadeNova.getCreditos()))
            {
              alterarCreditoCurriculo(entidadeNova.getDisciplina(), entidadeNova.getCreditos(), entidadeVelha.getCreditos());
            }
            // The hour values are compared with != on object references rather than with equals,
            // so the update runs whenever any old and new pair are different objects, even with
            // equal values. The call forwards all three pairs together.
            if ((entidadeVelha.getHoras_aula() != entidadeNova.getHoras_aula()) || (entidadeVelha.getHoras_estagio() != entidadeNova.getHoras_estagio()) || (entidadeVelha.getHoras_lab() != entidadeNova.getHoras_lab()))
            {
              alterarHorasCurriculo(entidadeNova.getDisciplina(), entidadeNova.getHoras_aula(), entidadeVelha.getHoras_aula(), entidadeNova.getHoras_estagio(), entidadeVelha.getHoras_estagio(), entidadeNova.getHoras_lab(), entidadeVelha.getHoras_lab());
            }
          }
      // A second insert-only block: the load fields are checked against the discipline type, and
      // an estágio needs its type.
      if (operacao.equals(OperacaoDAO.INSERCAO))
      {
        if (!Validacoes.ehNullOuVazio(entidadeNova.getTipo()))
        {
          // When a type is given, the class fields (aulas_sem_aula or horas_aula) need the type's
          // nivel0, the lab fields need nivel1 and the activity fields need nivel2. Each level is
          // required only if one field of its pair is filled.
          Ly_tipo_disciplina tipoDisciplina = servicoTipoDisciplinaDAO.obterTipoDisciplina(entidadeNova.getTipo());
          if ((!Validacoes.ehNullOuVazio(entidadeNova.getAulas_sem_aula()) || !Validacoes.ehNullOuVazio(entidadeNova.getHoras_aula())) 
              && Validacoes.ehNullOuVazio(tipoDisciplina.getNivel0()))
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.invalido.campo.nivel.zero"));
          }
          if ((!Validacoes.ehNullOuVazio(entidadeNova.getAulas_sem_lab()) || !Validacoes.ehNullOuVazio(entidadeNova.getHoras_lab())) 
              && Validacoes.ehNullOuVazio(tipoDisciplina.getNivel1()))
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.invalido.campo.nivel.um"));
          }
          if ((!Validacoes.ehNullOuVazio(entidadeNova.getAulas_sem_ativ()) || !Validacoes.ehNullOuVazio(entidadeNova.getHoras_ativ())) 
              && Validacoes.ehNullOuVazio(tipoDisciplina.getNivel2()))
          {
            throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.invalido.campo.nivel.dois"));
          }
        }
        // An insert flagged as estágio ("S") must carry tipo_estagio.
        if(!Validacoes.ehNullOuVazio(entidadeNova.getEstagio()) && entidadeNova.getEstagio().equals("S") && Validacoes.ehNullOuVazio(entidadeNova.getTipo_estagio()))
        {
          throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.necessario.informar.tipo.estagio"));
        }               
      }  
    }  
  }

  /**
   * Throws whenever notaMax is non-empty. It picks the average message when tiponota is exactly
   * "notamedia" and the grade message for any other text. A null or empty maximum returns without
   * effect.
   */
  public void validParamNota (String notaMax, int numCasasDec, String tiponota)
  {
    if (!Validacoes.ehNullOuVazio(notaMax))
    {
      if(tiponota.equals("notamedia"))
      {
        throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.grupo.nao.permite.nota.max.media")); 
      }
      throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.grupo.nao.permite.nota.max")); 
    }                             
  }
  /**
   * Checks a minimum concept against a decimal limit. The comma is replaced only in the local
   * copy, the text must be numeric, and its BigDecimal scale may not exceed numCasasDec: "7,25"
   * with limit 1 has scale 2 and fails, "7,5" and "7" pass. Trailing zeros count, so "7.50" has
   * scale 2.
   */
  public void validarConceito(int numCasasDec, String conceito)
  { 
    if(conceito.contains(","))
    {
      conceito = conceito.replaceAll(",", "\\.");
    }
    if (!Validacoes.ehNumerico(conceito)) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.conceito.deve.ser.numerico"));
    else 
    {
      BigDecimal notaConceito = new BigDecimal(conceito);
      if (notaConceito.scale()>numCasasDec)
      {
        throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.casas.decimais.do.conceito.maior.que.o.permitido"));  
      }
    }
  }
  /**
   * Returns the rows, each holding only the constant 1, for one exam of one discipline in
   * LY_PROVA_DISCIP; the formula checks treat an empty list as an exam that is not registered.
   */
  public List<DataMap> validarProvas(String disciplina, String prova) 
  {
    final String sql = "select 1 from LY_PROVA_DISCIP where disciplina = :disciplina and PROVA = :prova ";  
    
    DataMap param = new DataMap();
    param.put("disciplina", disciplina);
    param.put("prova", prova);
    return getRepositorio().buscarSqlMap(sql, param);
  }   

  /**
   * Checks that every discipline code named in a prerequisite or equivalence formula exists and
   * differs from disciplinaNova. Existence is tested first, so on insert a formula naming the new
   * code itself fails with the does-not-exist message, because that code is not yet in
   * LY_DISCIPLINA.
   */
  public void validarDisciplina(String disciplinaNova, String formula) 
  {
     // The operators OU and E, standing apart from the codes, and both parentheses are turned into
     // commas and all spaces are removed, leaving the discipline codes. Example: "(A OU B) E C"
     // becomes ",A,B,,C" and splits into "", "A", "B", "", "C".
     String formulaAlterada = formula.replaceAll("(?<![^\\s()])(OU|E)(?![^\\s()])", ",");
     formulaAlterada=formulaAlterada.replaceAll(" ", "");
     formulaAlterada=formulaAlterada.replace("(", ",");
     formulaAlterada=formulaAlterada.replace(")", ",");
     // String.split drops trailing empty strings, and any empty strings left in the middle pass
     // because existeDisciplina returns true for empty input.
     String[] itensF = formulaAlterada.split(",");
     for (String item : itensF) 
     {
         if(!existeDisciplina(item)) throw new LyceumException(MensagemLyceum.getReplace("ServicoDisciplinaDAO.validarOperacao.disciplina.nao.existe", item, formula)); 
         if (disciplinaNova.equals(item)) throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.disciplina.e.formula.devem.ser.diferentes")); 
     }
  }     

/**
 * Reports whether a discipline code exists. Null or empty input returns true without a query,
 * which lets the empty pieces from validarDisciplina through; otherwise it returns true only when
 * the select finds a row.
 */
@Override
  public boolean existeDisciplina(String disciplina) 
  {
    if(Validacoes.ehNullOuVazio(disciplina)) return true;
    final String sql = "select 1 from ly_disciplina where disciplina = :disciplina ";
    DataMap param = new DataMap();
    param.put("disciplina", disciplina);
    List<DataMap> daoEntites = getRepositorio().buscarSqlMap(sql, param);
    if (!Validacoes.ehNullOuVazio(daoEntites)) return true;
    else return false;
  }

  /**
   * Looks in the ITEMTABELA lookup table for an item under the tab 'CategoriaEnturmacao'.
   */
  public boolean existeRegistroEnturmacao(String enturmacao) 
  {
    final String sql = "select * from ITEMTABELA where tab = 'CategoriaEnturmacao' and ITEM = :enturmacao ";
    DataMap param = new DataMap();
    param.put("enturmacao", enturmacao);
    return getRepositorio().existeRegistroSql(sql, param);
  }
  /**
   * Lists the students with an LY_ESTAGIO row for the discipline; validarOperacao uses both the
   * list's emptiness and its size.
   */
  public List<DataMap> listarRegistroEstagio(String disciplina)
  {
    final String sql = "select aluno from ly_estagio where disciplina = :disciplina ";
    DataMap param = new DataMap();
    param.put("disciplina", disciplina);
    return getRepositorio().buscarSqlMap(sql, param);
  }

  /**
   * True when the discipline has at least one exam in LY_PROVA_DISCIP.
   */
  public boolean existeProvaDiscip(String disciplina) 
  {
    final String sql = "select 1 from LY_PROVA_DISCIP where disciplina = :disciplina ";
    DataMap param = new DataMap();
    param.put("disciplina", disciplina);
    return getRepositorio().existeRegistroSql(sql, param);
  }

  /**
   * True when any grade in LY_NOTA refers to the discipline.
   */
  public boolean existeNotas(String disciplina) 
  {
    final String sql = "select 1 from ly_nota where disciplina = :disciplina ";
    DataMap param = new DataMap();
    param.put("disciplina", disciplina);
    return getRepositorio().existeRegistroSql(sql, param);
  }

  /**
   * Moves a credit change into the curriculum totals. The grade service gives one Ly_grade for the
   * discipline, and its course, shift and curriculum go with the new and old credits to
   * alterarCredCurrCHBloq. A discipline that is in no grade changes nothing.
   */
  public void alterarCreditoCurriculo(String disciplina, BigDecimal creditosNovo, BigDecimal creditosVelho) 
  {
    Ly_grade grade = servicoGradeDAO.obterGradeCurriculosDisciplina(disciplina);
    if(Validacoes.ehNullOuVazio(grade)) return;
    servicoCurriculoDAO.alterarCredCurrCHBloq(grade.getCurso(), grade.getTurno(), grade.getCurriculo(), creditosNovo, creditosVelho);
  }
  /**
   * Forwards three old/new pairs (class, estágio and lab hours) for one grade, in that order, to
   * alterarHorasCurrCHBloq. Null or empty values become zero first, so a field set for the first
   * time is sent as a change from 0: lab hours going from empty to 30 are passed as new 30, old 0.
   * Nothing is sent when the discipline is in no grade.
   */
  public void alterarHorasCurriculo(String disciplina, BigDecimal horasAulaNovo, BigDecimal horasAulaVelho, BigDecimal horasEstagioNovo, BigDecimal horasEstagioVelho , BigDecimal horasLabNovo, BigDecimal horasLabVelho) 
  {
    BigDecimal zero = new BigDecimal(0);
    Ly_grade grade = servicoGradeDAO.obterGradeCurriculosDisciplina(disciplina);
    if(Validacoes.ehNullOuVazio(grade)) return;
    if(Validacoes.ehNullOuVazio(horasAulaNovo)) horasAulaNovo = zero;
    if(Validacoes.ehNullOuVazio(horasAulaVelho)) horasAulaVelho = zero;
    servicoCurriculoDAO.alterarHorasCurrCHBloq(grade.getCurso(), grade.getTurno(), grade.getCurriculo(), horasAulaNovo, horasAulaVelho);
    if(Validacoes.ehNullOuVazio(horasEstagioNovo)) horasEstagioNovo = zero;
    if(Validacoes.ehNullOuVazio(horasEstagioVelho)) horasEstagioVelho = zero;
    servicoCurriculoDAO.alterarHorasCurrCHBloq(grade.getCurso(), grade.getTurno(), grade.getCurriculo(), horasEstagioNovo, horasEstagioVelho);
    if(Validacoes.ehNullOuVazio(horasLabNovo)) horasLabNovo = zero;
    if(Validacoes.ehNullOuVazio(horasLabVelho)) horasLabVelho = zero;
    servicoCurriculoDAO.alterarHorasCurrCHBloq(grade.getCurso(), grade.getTurno(), grade.getCurriculo(), horasLabNovo, horasLabVelho);
  }  

  /**
   * Runs for insert and alteration and rewrites fields of the new entity. Minimum attendance is
   * divided by 100 and rounded to three significant digits, not three decimals: 66.7 becomes 0.667
   * and 5 becomes 0.0500. It divides whatever value the entity holds, on alteration as well.
   */
  @Override
  protected void preOperacao(Ly_disciplina entidadeVelha, Ly_disciplina entidadeNova, OperacaoDAO operacao) 
  {
    if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
    {
    //percentual
      if (!Validacoes.ehNullOuVazio(entidadeNova.getPerc_presmin()))
      {
        String percPresMinTexto = entidadeNova.getPerc_presmin().toString();
        float fracaoPresMin = Float.parseFloat(percPresMinTexto);
        fracaoPresMin = fracaoPresMin /100;
        // new BigDecimal(float) widens to double and keeps the exact binary value, for example
        // 0.05 as 0.0500000007450580596923828125, which the next step rounds back.
        BigDecimal fracaoPresMinExata = new BigDecimal(fracaoPresMin);
        BigDecimal fracaoPresMinArredondada = fracaoPresMinExata.round(new MathContext(3));
        entidadeNova.setPerc_presmin(fracaoPresMinArredondada);
      }
      // A discipline without a type always gets copia_nota_subturma "N", overriding any value
      // sent.
      if (Validacoes.ehNullOuVazio(entidadeNova.getTipo()))entidadeNova.setCopia_nota_subturma("N");
    } 
  }
  
  /**
   * After a removal, deletes the discipline's LY_AVALIADO row using the code from entidadeVelha;
   * other operations do nothing here.
   */
  @Override
  protected void posOperacao(Ly_disciplina entidadeVelha, Ly_disciplina entidadeNova, OperacaoDAO operacao) 
  {
    if (operacao.equals(OperacaoDAO.REMOCAO))
    {
      apagarAvaliado(entidadeVelha.getDisciplina());     
    }
  } 
  /**
   * Requires a code, then looks up a single LY_AVALIADO row for the discipline and removes it
   * through servicoAvaliadoDAO. When none is found, nothing happens.
   */
  public void apagarAvaliado(String disciplina)  
  {   
    Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina" );
    final String sql = "SELECT * FROM LY_AVALIADO WHERE DISCIPLINA = :disciplina ";
    DataMap param = new DataMap();
    param.put("disciplina", disciplina);
    Ly_avaliado existeAvaliado =  getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_avaliado.class);
    if (!Validacoes.ehNullOuVazio(existeAvaliado))
    {
      servicoAvaliadoDAO.remover(existeAvaliado); 
    } 
  }   
  /**
   * For each of the ten flex fields that is non-empty, asks servicoFlexFields to validate it
   * against table LY_DISCIPLINA and its column name, and stores the returned value back on the
   * entity. Empty fields and a null entity are left alone.
   */
  private void validarFlexFields(Ly_disciplina entidade)
  {
    if( entidade == null) return;
    if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01()))
    entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_DISCIPLINA", "FL_FIELD_01", entidade.getFl_field_01()));
    if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02()))
    entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_DISCIPLINA", "FL_FIELD_02", entidade.getFl_field_02()));
    if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03()))
    entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_DISCIPLINA", "FL_FIELD_03", entidade.getFl_field_03()));
    if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04()))
    entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_DISCIPLINA", "FL_FIELD_04", entidade.getFl_field_04()));
    if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05()))
    entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_DISCIPLINA", "FL_FIELD_05", entidade.getFl_field_05()));
    if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06()))
    entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_DISCIPLINA", "FL_FIELD_06", entidade.getFl_field_06()));
    if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07()))
    entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_DISCIPLINA", "FL_FIELD_07", entidade.getFl_field_07()));
    if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08()))
    entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_DISCIPLINA", "FL_FIELD_08", entidade.getFl_field_08()));
    if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09()))
    entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_DISCIPLINA", "FL_FIELD_09", entidade.getFl_field_09()));
    if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10()))
    entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_DISCIPLINA", "FL_FIELD_10", entidade.getFl_field_10()));
  }

  /**
   * Decides whether a user may access a discipline. A privileged user gets true at once. Otherwise
   * the single Ly_opcoes_acesso row picks the mode, unit or course, and the discipline's faculty
   * from obter is the key in both modes.
   */
  @Override
  @Transactional   
  public boolean verificarAcessoUserDiscip(String disciplina, String userName)
  {
    boolean verifica=true;
    Boolean privilegiado = servicoUsuarioHD.ehPrivilegiado(userName);
    if(Boolean.TRUE.equals(privilegiado)) return true;
    String restricaoTipo;
    final String sql1 = "select * from Ly_opcoes_acesso";
    DataMap opcoesAcesso = getRepositorio().buscaResultadoUnicoSql(sql1);
    // Only RESTRICAO_UNIDADE "S" selects unit mode; any other value selects course mode.
    if (opcoesAcesso.getString("RESTRICAO_UNIDADE").equals("S")) restricaoTipo = "unidade";
    else restricaoTipo = "curso";     
    String donoDisciplina = obter(disciplina).getFaculdade();
    if (restricaoTipo.equals("unidade"))
    {
      // In unit mode, a non-empty user-unit link for the owning faculty keeps the result true
      // whether or not its faculdade is filled, since verifica starts true; no link gives false.
      Ly_usuario_unidade usuarioUnidade = servicoUsuarioUnidadeDAO.obtemUsuarioUnidade(userName, donoDisciplina);
      if (!Validacoes.ehNullOuVazio(usuarioUnidade))
      {
        if (!Validacoes.ehNullOuVazio(usuarioUnidade.getFaculdade()))
        {
          verifica = true;
        }
      }
      else verifica = false;
    }
    else 
    {
      // In course mode the user name plays no part: the result is true when VW_CURSO has any row
      // for the owning faculty.
      final String sql2 = "select faculdade from VW_CURSO Where faculdade = :faculdade";
      DataMap param = new DataMap();
      param.put("faculdade", donoDisciplina);
      DataMap existeRegistro = getRepositorio().buscaResultadoUnicoSql(sql2, param);
      if (!Validacoes.ehNullOuVazio(existeRegistro))
      {
        verifica=true;
      }
      else verifica=false;
    }
    return verifica;
  }
  
 /**
  * Lists disciplines by two optional filters, an exact code and a name substring; nome "calc" is
  * bound as "%calc%". With both empty every discipline is returned, in no stated order.
  */
 @Override
  public List<Ly_disciplina> listar(String disciplina, String nome) 
  {
   String sql = "select * from ly_disciplina where 1=1 ";
   DataMap param = new DataMap();  
   if (!Validacoes.ehNullOuVazio(disciplina))
   {
     sql = sql+ "and disciplina = :disciplina ";
     param.put("disciplina", disciplina);
   } 
   if (!Validacoes.ehNullOuVazio(nome))
   {
     sql = sql + "and nome like :nome";
     param.put("nome", "%"+nome+"%");
   }
   return getRepositorio().buscarSQLDTO(sql, param, Ly_disciplina.class);
  }
  
  /**
   * Lists disciplines tied to elective groups through LY_GRUPO_ASSOC_DISCIPLINA and
   * LY_GRUPO_ELETIVAS. It filters by exact code, by a substring of nome_compl, and by the group's
   * course, shift and curriculum, ordered by code. Because of the joins, a discipline appears once
   * per matching association and group pair.
   */
  @Override
  public List<Ly_disciplina> listarDisciplinas(String codigo, String disciplina, String curso, String turno, String curriculo) 
  {
   String sql = "select d.* from ly_disciplina d join LY_GRUPO_ASSOC_DISCIPLINA gad on d.disciplina=gad.disciplina join LY_GRUPO_ELETIVAS ge on gad.GRUPO=ge.GRUPO_DISC where 1=1 ";
   DataMap param = new DataMap();  
   if (!Validacoes.ehNullOuVazio(codigo))
   {
     sql = sql+ "and d.disciplina = :codigo ";
     param.put("codigo", codigo);
   } 
    if (!Validacoes.ehNullOuVazio(disciplina))
   {
     sql = sql+ "and d.nome_compl like :disciplina ";
     param.put("disciplina", "%"+disciplina+"%");
   } 
    if (!Validacoes.ehNullOuVazio(curso))
   {
     sql = sql + "and ge.CURSO = :curso ";
     param.put("curso", curso);
   } 
    if (!Validacoes.ehNullOuVazio(turno))
   {
     sql = sql + "and ge.turno = :turno ";
     param.put("turno", turno);
   } 
    if (!Validacoes.ehNullOuVazio(curriculo))
   {
     sql = sql + "and ge.curriculo = :curriculo ";
     param.put("curriculo", curriculo);
   } 
   sql = sql + "ORDER BY d.disciplina";
   return getRepositorio().buscarSQLDTO(sql, param, Ly_disciplina.class);
  }    
  
  /**
   * Lists disciplines that appear in LY_GRADE, filtered by exact code and by the grade's course,
   * shift and curriculum, ordered by code, with queryAttributes handed to the repository. A
   * discipline in several matching grade rows appears once per row.
   */
  @Override
  public List<Ly_disciplina> listarDisciplinasGrade(String disciplina, String curso, String turno, String curriculo, QueryAttributes queryAttributes) 
  {
   String sql = "select d.* from ly_disciplina d join LY_GRADE  gr on d.disciplina=gr.disciplina where 1=1 ";
   DataMap param = new DataMap();  
    if (!Validacoes.ehNullOuVazio(disciplina))
   {
     sql = sql+ "and d.disciplina = :disciplina ";
     param.put("disciplina", disciplina);
   } 
    if (!Validacoes.ehNullOuVazio(curso))
   {
     sql = sql + "and gr.CURSO = :curso ";
     param.put("curso", curso);
   } 
    if (!Validacoes.ehNullOuVazio(turno))
   {
     sql = sql + "and gr.turno = :turno ";
     param.put("turno", turno);
   } 
    if (!Validacoes.ehNullOuVazio(curriculo))
   {
     sql = sql + "and gr.curriculo = :curriculo ";
     param.put("curriculo", curriculo);
   } 
   sql = sql + "ORDER BY d.disciplina";
   return getRepositorio().buscarSQLDTO(sql, param, Ly_disciplina.class, queryAttributes);
  }    

  /**
   * Returns raw rows of disciplines matching an exact code and an exact nome_compl, both optional,
   * ordered by code. When the options row has restringe_discip "S", the rows come from
   * vw_discip_espec. When the flag holds anything else, or no options row is found, they come from
   * LY_DISCIPLINA with the same filters.
   */
  @Override
  public List<DataMap> listarDisciplinasEspecificas(String disciplina, String nome)
  {
    Ly_opcoes opcao = servicoOpcoesImpl.obterOpcoes(null, null);
    if (!Validacoes.ehNullOuVazio(opcao))
    {
      if ("S".equals(opcao.getRestringe_discip()))
      {
        String sql = "select * from vw_discip_espec where 1=1 ";
        DataMap param = new DataMap(); 
        if (!Validacoes.ehNullOuVazio(disciplina))
        {
          sql = sql + "and DISCIPLINA=:disciplina ";
          param.put("disciplina", disciplina);
        }
        if (!Validacoes.ehNullOuVazio(nome))
        {
          sql = sql + "and NOME_COMPL=:nome ";
          param.put("nome", nome);
        }
        sql = sql + "order by DISCIPLINA";
        
        return getRepositorio().buscarSqlMap(sql, param);
      }
      // A flag other than "S" applies the same filters to the plain table.
      String sql = "select * from ly_disciplina where 1=1 ";
      DataMap param = new DataMap(); 
      if (!Validacoes.ehNullOuVazio(disciplina))
      {
        sql = sql + "and DISCIPLINA=:disciplina ";
        param.put("disciplina", disciplina);
      }
      if (!Validacoes.ehNullOuVazio(nome))
      {
        sql = sql + "and NOME_COMPL=:nome ";
        param.put("nome", nome);
      }
      sql = sql + "order by DISCIPLINA";
      
      return getRepositorio().buscarSqlMap(sql, param);
     
      
    }
    else
    {
      // With no options row, the plain-table query is identical to the one above.
      String sql = "select * from ly_disciplina where 1=1 ";
      DataMap param = new DataMap(); 
      if (!Validacoes.ehNullOuVazio(disciplina))
      {
        sql = sql + "and DISCIPLINA=:disciplina ";
        param.put("disciplina", disciplina);
      }
      if (!Validacoes.ehNullOuVazio(nome))
      {
        sql = sql + "and NOME_COMPL=:nome ";
        param.put("nome", nome);
      }
      sql = sql + "order by DISCIPLINA";
      
      return getRepositorio().buscarSqlMap(sql, param);
    }
  }
}
