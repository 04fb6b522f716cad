/*
 * Validates and writes rows of the LY_HOR_AULA table on top of the generic ServicoDAO machinery.
 * The overridden hooks check four things for an insert, update or delete: required fields and
 * sizes, the primary key, parent rows in LY_DEPENDENCIA, LY_HOR_OPER and LY_TURMA, and child rows
 * in LY_AULA_DOCENTE_TIPO and LY_AULA_DOCENTE. Every failed check throws a LyceumException whose
 * text comes from getErrorMessage. The six execute hooks call optional stored procedures before
 * and after each write. The "before" procedures can rewrite the entity's field values. All
 * database access goes through getRepositorio(), and the class keeps no state of its own.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;

/**
 * Abstract and typed to Ly_hor_aula, so concrete DAOs inherit all the checks and procedure calls
 * below and may override any hook. The one entity type is read through its getters for validation
 * and is written through its setters only by the "before" procedures.
 */
public abstract class ServicoHorAulaDAOBase extends ServicoDAO<Ly_hor_aula>
{
   /**
    * Table name handed to the base class. It matches the LY_HOR_AULA used in the stored procedure
    * names and in the existence checks.
    */
   public String getTabela()
   {
      return "LY_HOR_AULA";
   }

   /**
    * Builds a new list on each call, with one DataMap per column. Each map holds three keys:
    * nomeColuna, tipoColuna (a type name string) and tamanhoColuna (a size). Where a column also
    * has a size check in validarTamanhoCampos, the sizes here are the same limits, so a change to
    * one should be made to both.
    */
   public List<DataMap> getDefinicaoColunas()
   {
      // Columns are added in the same order as parameters 2 to 16 of the single-entity stored
      // procedure calls, fifteen entries in all.
      List<DataMap> listaColunas = new ArrayList<>();

      DataMap turno = new DataMap();
      turno.put("nomeColuna", "TURNO");
      turno.put("tipoColuna", "T_CODIGO");
      turno.put("tamanhoColuna", 20);
      listaColunas.add(turno);

      DataMap faculdade = new DataMap();
      faculdade.put("nomeColuna", "FACULDADE");
      faculdade.put("tipoColuna", "T_CODIGO");
      faculdade.put("tamanhoColuna", 20);
      listaColunas.add(faculdade);

      // Size 1 here is the one-character limit that validarTamanhoCampos applies to the decimal
      // text of dia_semana.
      DataMap dia_semana = new DataMap();
      dia_semana.put("nomeColuna", "DIA_SEMANA");
      dia_semana.put("tipoColuna", "numeric");
      dia_semana.put("tamanhoColuna", 1);
      listaColunas.add(dia_semana);

      DataMap aula = new DataMap();
      aula.put("nomeColuna", "AULA");
      aula.put("tipoColuna", "T_NUMERO_PEQUENO");
      aula.put("tamanhoColuna", 3);
      listaColunas.add(aula);

      DataMap disciplina = new DataMap();
      disciplina.put("nomeColuna", "DISCIPLINA");
      disciplina.put("tipoColuna", "T_CODIGO");
      disciplina.put("tamanhoColuna", 20);
      listaColunas.add(disciplina);

      DataMap turma = new DataMap();
      turma.put("nomeColuna", "TURMA");
      turma.put("tipoColuna", "T_CODIGO");
      turma.put("tamanhoColuna", 20);
      listaColunas.add(turma);

      DataMap ano = new DataMap();
      ano.put("nomeColuna", "ANO");
      ano.put("tipoColuna", "T_ANO");
      ano.put("tamanhoColuna", 4);
      listaColunas.add(ano);

      DataMap semestre = new DataMap();
      semestre.put("nomeColuna", "SEMESTRE");
      semestre.put("tipoColuna", "T_SEMESTRE2");
      semestre.put("tamanhoColuna", 2);
      listaColunas.add(semestre);

      DataMap dependencia = new DataMap();
      dependencia.put("nomeColuna", "DEPENDENCIA");
      dependencia.put("tipoColuna", "T_CODIGO");
      dependencia.put("tamanhoColuna", 20);
      listaColunas.add(dependencia);

      DataMap tipo = new DataMap();
      tipo.put("nomeColuna", "TIPO");
      tipo.put("tipoColuna", "T_CODIGO");
      tipo.put("tamanhoColuna", 20);
      listaColunas.add(tipo);

      DataMap frequencia = new DataMap();
      frequencia.put("nomeColuna", "FREQUENCIA");
      frequencia.put("tipoColuna", "T_CODIGO");
      frequencia.put("tamanhoColuna", 20);
      listaColunas.add(frequencia);

      // The two time-of-class columns have size 23 but no length check. They reach the database
      // only as Timestamps in the procedure calls.
      DataMap horaini_aula = new DataMap();
      horaini_aula.put("nomeColuna", "HORAINI_AULA");
      horaini_aula.put("tipoColuna", "T_HORA");
      horaini_aula.put("tamanhoColuna", 23);
      listaColunas.add(horaini_aula);

      DataMap horafim_aula = new DataMap();
      horafim_aula.put("nomeColuna", "HORAFIM_AULA");
      horafim_aula.put("tipoColuna", "T_HORA");
      horafim_aula.put("tamanhoColuna", 23);
      listaColunas.add(horafim_aula);

      // Size 10 matches the precision ceiling that validarTamanhoCampos applies after rounding
      // qtde_aula to two decimals.
      DataMap qtde_aula = new DataMap();
      qtde_aula.put("nomeColuna", "QTDE_AULA");
      qtde_aula.put("tipoColuna", "T_DECIMAL_MEDIO");
      qtde_aula.put("tamanhoColuna", 10);
      listaColunas.add(qtde_aula);

      // The update stamp is neither required nor size-checked. It is passed to every procedure and
      // is read back from the "before" ones.
      DataMap stamp_atualizacao = new DataMap();
      stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
      stamp_atualizacao.put("tipoColuna", "datetime");
      stamp_atualizacao.put("tamanhoColuna", 23);
      listaColunas.add(stamp_atualizacao);

      return listaColunas;
   }

   /**
    * Maps a message key to display text. Each known key returns the MensagemLyceum text when one
    * is configured, and otherwise a fixed Portuguese default. A key not listed is returned
    * unchanged, so callers always get a non-null string for a non-null key. A null chave throws a
    * NullPointerException at the first equals.
    */
   public String getErrorMessage(String chave)
   {
      // Each branch repeats one pattern: match the exact key, ask MensagemLyceum, and fall back to
      // the literal when no custom text exists.
      if (chave.equals("lyceum.ly_hor_aula.cadastro.campo.turno.nao.informado"))
      {
         // The code treats a lookup result equal to the key itself as "no message configured". Any
         // other result, including a translated text, wins over the built-in default.
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Campo turno não informado.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.tamanho.campo.turno.nao.permitido"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Tamanho do campo turno não permitido.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.campo.faculdade.nao.informado"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Campo faculdade não informado.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.tamanho.campo.faculdade.nao.permitido"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Tamanho do campo faculdade não permitido.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.campo.dia_semana.nao.informado"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Campo dia_semana não informado.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.tamanho.campo.dia_semana.nao.permitido"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Tamanho do campo dia_semana não permitido.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.campo.aula.nao.informado"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Campo aula não informado.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.tamanho.campo.aula.nao.permitido"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Tamanho do campo aula não permitido.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.campo.disciplina.nao.informado"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Campo disciplina não informado.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.tamanho.campo.disciplina.nao.permitido"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Tamanho do campo disciplina não permitido.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.campo.turma.nao.informado"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Campo turma não informado.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.tamanho.campo.turma.nao.permitido"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Tamanho do campo turma não permitido.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.campo.ano.nao.informado"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Campo ano não informado.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.tamanho.campo.ano.nao.permitido"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Tamanho do campo ano não permitido.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.campo.semestre.nao.informado"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Campo semestre não informado.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.tamanho.campo.semestre.nao.permitido"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Tamanho do campo semestre não permitido.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.tamanho.campo.dependencia.nao.permitido"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Tamanho do campo dependencia não permitido.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.tamanho.campo.tipo.nao.permitido"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Tamanho do campo tipo não permitido.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.tamanho.campo.frequencia.nao.permitido"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Tamanho do campo frequencia não permitido.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.tamanho.campo.qtde_aula.nao.permitido"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Tamanho do campo qtde_aula não permitido.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.precisao.campo.qtde_aula.nao.permitido"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Precisão do campo qtde_aula não permitido.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.horaula.nao.cadastrado"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "HorAula não cadastrado.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.horaula.ja.cadastrado"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "HorAula já cadastrado.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.insercao.nao.permitida.nao.existe.dependencia.associado.a.horaula"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Inserção não permitida: não existe Dependencia associado a HorAula.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.alteracao.nao.permitida.nao.existe.dependencia.associado.a.horaula"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Alteração não permitida: não existe Dependencia associado a HorAula.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.insercao.nao.permitida.nao.existe.horoper.associado.a.horaula"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Inserção não permitida: não existe HorOper associado a HorAula.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.alteracao.nao.permitida.nao.existe.horoper.associado.a.horaula"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Alteração não permitida: não existe HorOper associado a HorAula.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.horaula"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Inserção não permitida: não existe Turma associado a HorAula.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.horaula"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Alteração não permitida: não existe Turma associado a HorAula.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.remocao.nao.permitida.existe.horaula.associado.a.auladocentetipo"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Remoção não permitida: existe HorAula associado a AulaDocenteTipo.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.alteracao.nao.permitida.existe.horaula.associado.a.auladocentetipo"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Alteração não permitida: existe HorAula associado a AulaDocenteTipo.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.remocao.nao.permitida.existe.horaula.associado.a.auladocente"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Remoção não permitida: existe HorAula associado a AulaDocente.";
         }
      } else if (chave.equals("lyceum.ly_hor_aula.cadastro.alteracao.nao.permitida.existe.horaula.associado.a.auladocente"))
      {
         if (!chave.equals(MensagemLyceum.get(chave)))
         {
            return MensagemLyceum.get(chave);
         } else
         {
            return "Alteração não permitida: existe HorAula associado a AulaDocente.";
         }
      }
      // An unmatched key becomes the message itself. A dynamically built key that fits no branch
      // therefore surfaces as raw key text in the exception.
      return chave;
   }

   /**
    * Throws on the first of eight required fields that Validacoes.ehNullOuVazio flags, in the
    * order turno, faculdade, dia_semana, aula, disciplina, turma, ano, semestre. Only one message
    * is reported per call. dependencia, tipo, frequencia, the times, qtde_aula and the stamp may
    * be empty.
    */
   protected void validarNull(Ly_hor_aula entidade, boolean validaIdentity)
   {
      if (Validacoes.ehNullOuVazio(entidade.getTurno()))
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.campo.turno.nao.informado"));
      }
      if (Validacoes.ehNullOuVazio(entidade.getFaculdade()))
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.campo.faculdade.nao.informado"));
      }
      if (Validacoes.ehNullOuVazio(entidade.getDia_semana()))
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.campo.dia_semana.nao.informado"));
      }
      if (Validacoes.ehNullOuVazio(entidade.getAula()))
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.campo.aula.nao.informado"));
      }
      if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.campo.disciplina.nao.informado"));
      }
      if (Validacoes.ehNullOuVazio(entidade.getTurma()))
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.campo.turma.nao.informado"));
      }
      if (Validacoes.ehNullOuVazio(entidade.getAno()))
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.campo.ano.nao.informado"));
      }
      if (Validacoes.ehNullOuVazio(entidade.getSemestre()))
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.campo.semestre.nao.informado"));
      }
   }

   /**
    * Rejects values wider than the column sizes declared in getDefinicaoColunas and stops at the
    * first violation. Null values pass, so required-ness is left to validarNull. String fields are
    * measured with length(), while numeric fields are measured by the length of their decimal
    * text.
    */
   protected void validarTamanhoCampos(Ly_hor_aula entidade)
   {
      if (entidade.getTurno() != null && entidade.getTurno().length() > 20)
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.tamanho.campo.turno.nao.permitido"));
      }
      if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20)
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.tamanho.campo.faculdade.nao.permitido"));
      }
      // Numeric sizes count the characters of toString(), so a minus sign counts. For example,
      // dia_semana 7 passes but 10 fails, and aula 999 passes while 1000 or -100 (four characters)
      // fails.
      if (entidade.getDia_semana() != null && entidade.getDia_semana().toString().length() > 1)
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.tamanho.campo.dia_semana.nao.permitido"));
      }
      if (entidade.getAula() != null && entidade.getAula().toString().length() > 3)
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.tamanho.campo.aula.nao.permitido"));
      }
      if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.tamanho.campo.disciplina.nao.permitido"));
      }
      if (entidade.getTurma() != null && entidade.getTurma().length() > 20)
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.tamanho.campo.turma.nao.permitido"));
      }
      // ano allows four characters, so 9999 passes and 10000 fails. semestre allows two, so 12
      // passes and 100 fails.
      if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.tamanho.campo.ano.nao.permitido"));
      }
      if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2)
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.tamanho.campo.semestre.nao.permitido"));
      }
      // These three optional code columns get only the 20-character ceiling, applied when a value
      // is present.
      if (entidade.getDependencia() != null && entidade.getDependencia().length() > 20)
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.tamanho.campo.dependencia.nao.permitido"));
      }
      if (entidade.getTipo() != null && entidade.getTipo().length() > 20)
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.tamanho.campo.tipo.nao.permitido"));
      }
      if (entidade.getFrequencia() != null && entidade.getFrequencia().length() > 20)
      {
         throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.tamanho.campo.frequencia.nao.permitido"));
      }
      // qtde_aula is checked only when Validacoes.ehNullOuVazio does not flag it. The value is
      // rounded before its digits are counted, so extra decimals alone never trigger the error.
      BigDecimal numero = entidade.getQtde_aula();
      if (!Validacoes.ehNullOuVazio(numero))
      {
         // Rounds to two decimals, drops trailing zeros, then counts significant digits. For
         // example, 1234567890.5 becomes 1234567890.50, then 1234567890.5 with precision 11, and
         // is rejected. 123456789.456 becomes 123456789.46 with precision 11 and is also rejected.
         // 12345678.905 becomes 12345678.91 with precision 10 and passes.
         numero = numero.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
         if (numero != null && numero.precision() > 10)
         {
            throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.tamanho.campo.qtde_aula.nao.permitido"));
         }
      }
   }

   /**
    * Runs the null and size checks on the rows the operation touches. An insert checks the new
    * row, a delete the old row, and an update both. Any other operacao value checks nothing.
    */
   @Override
   protected void validarCampos(Ly_hor_aula entidadeVelha, Ly_hor_aula entidadeNova, OperacaoDAO operacao)
   {
      if (operacao == OperacaoDAO.INSERCAO)
      {
         validarNull(entidadeNova, false);
         validarTamanhoCampos(entidadeNova);
      } else if (operacao == OperacaoDAO.REMOCAO)
      {
         // A delete validates the stored row being removed, so entidadeVelha must be non-null
         // here.
         validarNull(entidadeVelha, true);
         validarTamanhoCampos(entidadeVelha);
      } else if (operacao == OperacaoDAO.ALTERACAO)
      {
         // An update checks the new values first, so their error is the one reported when both
         // rows are invalid. Both entities must be non-null.
         validarNull(entidadeNova, true);
         validarTamanhoCampos(entidadeNova);
         validarNull(entidadeVelha, true);
         validarTamanhoCampos(entidadeVelha);
      }
   }

   /**
    * Checks key existence through the repository. A delete needs an existing key, an update needs
    * its new key (when set) to exist, and an insert with a key set must not collide with an
    * existing row.
    */
   @Override
   protected void validarPrimaryKey(Ly_hor_aula entidadeVelha, Ly_hor_aula entidadeNova, OperacaoDAO operacao)
   {
      if (operacao == OperacaoDAO.REMOCAO)
      {
         // A delete with no key at all fails with "não cadastrado" just as a missing row does. The
         // || short-circuit keeps existePK from seeing a null key.
         if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_hor_aula.class)))
         {
            throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.horaula.nao.cadastrado"));
         }
      }
      else if (operacao == OperacaoDAO.ALTERACAO)
      {
         // For an update a null new key skips the lookup, and only a non-null key that is absent
         // from the table is rejected.
         if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_hor_aula.class)))
         {
            throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.horaula.nao.cadastrado"));
         }
      }
      else if (operacao == OperacaoDAO.INSERCAO)
      {
         // An insert whose key is null is not checked here. A non-null key already present yields
         // "já cadastrado".
         if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_hor_aula.class)))
         {
            throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro.horaula.ja.cadastrado"));
         }
      }

   }

   /**
    * Requires a LY_DEPENDENCIA row matching the new row's (dependencia, faculdade) on insert or
    * update. Deletes are never checked here.
    */
   protected void validarForeignKeyFkLyHorADependencLyDepen(Ly_hor_aula entidadeVelha, Ly_hor_aula entidadeNova, OperacaoDAO operacao)
   {
      if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
      {
         // If either column is null the link is optional and nothing is queried. Because
         // dependencia is not required, rows without one always pass.
         if ((entidadeNova.getDependencia() == null) || (entidadeNova.getFaculdade() == null))
            return;
         // On an update the query is skipped when both columns keep their old values, since the
         // link was already valid. entidadeVelha must be non-null for this comparison.
         if (operacao == OperacaoDAO.ALTERACAO)
         {
            if (entidadeNova.getDependencia().equals(entidadeVelha.getDependencia()) &&
                  entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade()))
            {
               return;
            }
         }
         // SELECT DISTINCT 1 only tests for existence. The named :parameters are bound from the
         // map, never concatenated into the text.
         String query = " SELECT DISTINCT 1 FROM LY_DEPENDENCIA WHERE " +
               " LY_DEPENDENCIA.DEPENDENCIA = :dependencia  AND " +
               " LY_DEPENDENCIA.FACULDADE = :faculdade ";
         Map<String, Object> params = new HashMap<>();
         params.put("dependencia", entidadeNova.getDependencia());
         params.put("faculdade", entidadeNova.getFaculdade());

         // existeRegistroSql reports whether the query returns any row. No row means the parent is
         // missing and the write is refused.
         if (!getRepositorio().existeRegistroSql(query.toString(), params))
         {
            // For example, operacao INSERCAO gives
            // "lyceum.ly_hor_aula.cadastro.insercao.nao.permitida.nao.existe.dependencia.associado.a.horaula",
            // which getErrorMessage maps to its text.
            throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro." +
                  operacao.toString().toLowerCase() +
                  ".nao.permitida.nao.existe.dependencia.associado.a.horaula"));
         }
      }
   }

   /**
    * Requires a LY_HOR_OPER row with the same faculdade, turno, dia_semana and aula as the new
    * row, following the same skip rules as the dependencia check.
    */
   protected void validarForeignKeyFkLyHorAHoroperHLyHorO(Ly_hor_aula entidadeVelha, Ly_hor_aula entidadeNova, OperacaoDAO operacao)
   {
      if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
      {
         // Any of the four columns being null skips the check. validarNull has already rejected
         // nulls in all four for insert and update when validarCampos runs first.
         if ((entidadeNova.getFaculdade() == null) || (entidadeNova.getTurno() == null) || (entidadeNova.getDia_semana() == null) || (entidadeNova.getAula() == null))
            return;
         if (operacao == OperacaoDAO.ALTERACAO)
         {
            // All four values must be equal to the old row's for the update shortcut. Changing
            // just aula, say from 3 to 4, triggers a fresh lookup.
            if (entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade()) &&
                  entidadeNova.getTurno().equals(entidadeVelha.getTurno()) &&
                  entidadeNova.getDia_semana().equals(entidadeVelha.getDia_semana()) &&
                  entidadeNova.getAula().equals(entidadeVelha.getAula()))
            {
               return;
            }
         }
         String query = " SELECT DISTINCT 1 FROM LY_HOR_OPER WHERE " +
               " LY_HOR_OPER.FACULDADE = :faculdade  AND " +
               " LY_HOR_OPER.TURNO = :turno  AND " +
               " LY_HOR_OPER.DIA_SEMANA = :dia_semana  AND " +
               " LY_HOR_OPER.AULA = :aula ";
         Map<String, Object> params = new HashMap<>();
         params.put("faculdade", entidadeNova.getFaculdade());
         params.put("turno", entidadeNova.getTurno());
         params.put("dia_semana", entidadeNova.getDia_semana());
         params.put("aula", entidadeNova.getAula());

         if (!getRepositorio().existeRegistroSql(query.toString(), params))
         {
            throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro." +
                  operacao.toString().toLowerCase() +
                  ".nao.permitida.nao.existe.horoper.associado.a.horaula"));
         }
      }
   }

   /**
    * Requires a LY_TURMA row with the same semestre, disciplina, ano and turma as the new row,
    * following the same null and unchanged-value shortcuts as the other parent checks.
    */
   protected void validarForeignKeyFkLyHorATurmaHorLyTurma(Ly_hor_aula entidadeVelha, Ly_hor_aula entidadeNova, OperacaoDAO operacao)
   {
      if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
      {
         // The four columns checked here are the same four that validarNull requires, so this
         // early return matters only if validation order changes.
         if ((entidadeNova.getSemestre() == null) || (entidadeNova.getDisciplina() == null) || (entidadeNova.getAno() == null) || (entidadeNova.getTurma() == null))
            return;
         if (operacao == OperacaoDAO.ALTERACAO)
         {
            if (entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) &&
                  entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) &&
                  entidadeNova.getAno().equals(entidadeVelha.getAno()) &&
                  entidadeNova.getTurma().equals(entidadeVelha.getTurma()))
            {
               return;
            }
         }
         String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE " +
               " LY_TURMA.SEMESTRE = :semestre  AND " +
               " LY_TURMA.DISCIPLINA = :disciplina  AND " +
               " LY_TURMA.ANO = :ano  AND " +
               " LY_TURMA.TURMA = :turma ";
         Map<String, Object> params = new HashMap<>();
         params.put("semestre", entidadeNova.getSemestre());
         params.put("disciplina", entidadeNova.getDisciplina());
         params.put("ano", entidadeNova.getAno());
         params.put("turma", entidadeNova.getTurma());

         if (!getRepositorio().existeRegistroSql(query.toString(), params))
         {
            throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro." +
                  operacao.toString().toLowerCase() +
                  ".nao.permitida.nao.existe.turma.associado.a.horaula"));
         }
      }
   }

   /**
    * Runs the three parent checks in a fixed order: dependencia, then hor_oper, then turma. The
    * first missing parent throws, so later checks do not run and only one message is reported.
    */
   @Override
   protected void validarForeignKey(Ly_hor_aula entidadeVelha, Ly_hor_aula entidadeNova, OperacaoDAO operacao)
   {
      validarForeignKeyFkLyHorADependencLyDepen(entidadeVelha, entidadeNova, operacao);
      validarForeignKeyFkLyHorAHoroperHLyHorO(entidadeVelha, entidadeNova, operacao);
      validarForeignKeyFkLyHorATurmaHorLyTurma(entidadeVelha, entidadeNova, operacao);
   }

   /**
    * Blocks deleting a row that LY_AULA_DOCENTE_TIPO still references through all eight key
    * columns. Updates and inserts are not checked here.
    */
   protected void validarReferenceFkLyAulaTipoDoceLyHorA(Ly_hor_aula entidadeVelha, Ly_hor_aula entidadeNova, OperacaoDAO operacao)
   {
      // Only REMOCAO queries. For any other operation the method returns without touching the
      // database.
      if (operacao == OperacaoDAO.REMOCAO)
      {
         String query = " SELECT DISTINCT 1 FROM LY_AULA_DOCENTE_TIPO WHERE " +
               " LY_AULA_DOCENTE_TIPO.SEMESTRE = :semestre  AND " +
               " LY_AULA_DOCENTE_TIPO.TURMA = :turma  AND " +
               " LY_AULA_DOCENTE_TIPO.DIA_SEMANA = :dia_semana  AND " +
               " LY_AULA_DOCENTE_TIPO.ANO = :ano  AND " +
               " LY_AULA_DOCENTE_TIPO.AULA = :aula  AND " +
               " LY_AULA_DOCENTE_TIPO.FACULDADE = :faculdade  AND " +
               " LY_AULA_DOCENTE_TIPO.DISCIPLINA = :disciplina  AND " +
               " LY_AULA_DOCENTE_TIPO.TURNO = :turno ";
         // Parameters come from entidadeVelha, the row being removed, so it must be non-null for
         // deletes.
         Map<String, Object> params = new HashMap<>();
         params.put("semestre", entidadeVelha.getSemestre());
         params.put("turma", entidadeVelha.getTurma());
         params.put("dia_semana", entidadeVelha.getDia_semana());
         params.put("ano", entidadeVelha.getAno());
         params.put("aula", entidadeVelha.getAula());
         params.put("faculdade", entidadeVelha.getFaculdade());
         params.put("disciplina", entidadeVelha.getDisciplina());
         params.put("turno", entidadeVelha.getTurno());

         // Unlike the parent checks, a found row is the error. The key becomes
         // "...remocao.nao.permitida.existe.horaula.associado.a.auladocentetipo".
         if (getRepositorio().existeRegistroSql(query.toString(), params))
         {
            throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro." + operacao.toString().toLowerCase() +
                  ".nao.permitida.existe.horaula.associado.a.auladocentetipo"));
         }
      }
   }

   /**
    * Same delete guard as above but against LY_AULA_DOCENTE, matching on the eight columns listed
    * in a different order. Order in the WHERE clause does not change the result.
    */
   protected void validarReferenceFkLyAulaAulaDoceLyHorA(Ly_hor_aula entidadeVelha, Ly_hor_aula entidadeNova, OperacaoDAO operacao)
   {
      if (operacao == OperacaoDAO.REMOCAO)
      {
         String query = " SELECT DISTINCT 1 FROM LY_AULA_DOCENTE WHERE " +
               " LY_AULA_DOCENTE.SEMESTRE = :semestre  AND " +
               " LY_AULA_DOCENTE.DIA_SEMANA = :dia_semana  AND " +
               " LY_AULA_DOCENTE.TURNO = :turno  AND " +
               " LY_AULA_DOCENTE.ANO = :ano  AND " +
               " LY_AULA_DOCENTE.FACULDADE = :faculdade  AND " +
               " LY_AULA_DOCENTE.DISCIPLINA = :disciplina  AND " +
               " LY_AULA_DOCENTE.AULA = :aula  AND " +
               " LY_AULA_DOCENTE.TURMA = :turma ";
         Map<String, Object> params = new HashMap<>();
         params.put("semestre", entidadeVelha.getSemestre());
         params.put("dia_semana", entidadeVelha.getDia_semana());
         params.put("turno", entidadeVelha.getTurno());
         params.put("ano", entidadeVelha.getAno());
         params.put("faculdade", entidadeVelha.getFaculdade());
         params.put("disciplina", entidadeVelha.getDisciplina());
         params.put("aula", entidadeVelha.getAula());
         params.put("turma", entidadeVelha.getTurma());

         if (getRepositorio().existeRegistroSql(query.toString(), params))
         {
            throw new LyceumException(getErrorMessage("lyceum.ly_hor_aula.cadastro." + operacao.toString().toLowerCase() +
                  ".nao.permitida.existe.horaula.associado.a.auladocente"));
         }
      }
   }

   /**
    * Runs the two child-table guards in sequence. The docente-tipo check comes first, so its
    * message wins when both tables hold references.
    */
   @Override
   protected void validarReferencias(Ly_hor_aula entidadeVelha, Ly_hor_aula entidadeNova, OperacaoDAO operacao)
   {
      validarReferenceFkLyAulaTipoDoceLyHorA(entidadeVelha, entidadeNova, operacao);
      validarReferenceFkLyAulaAulaDoceLyHorA(entidadeVelha, entidadeNova, operacao);
   }

   /**
    * Calls the optional pre-insert procedure a_APrI_LY_HOR_AULA. The procedure receives every
    * column of the new row and returns possibly changed values, which are written back into
    * entidade before it is stored. It returns the procedure's error text from parameter 1, or null
    * when the procedure does not exist.
    */
   @Override
   protected String executePrI(Ly_hor_aula entidade)
   {
      // When existeEP reports no such procedure, the method returns null without opening a
      // statement. A caller can tell "no procedure" (null) from "procedure ran" (its output,
      // possibly null or empty).
      if (!existeEP("a_APrI_LY_HOR_AULA"))
      {
         return null;
      }
      // Only the CallableStatement is closed by try-with-resources. The connection belongs to the
      // repository and stays open.
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      // Sixteen parameters: 1 is the error output, and 2 to 16 follow the column order of
      // getDefinicaoColunas.
      try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HOR_AULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
      {
         // Parameter 1 is sent as null and only carries the procedure's error text back.
         stmt.setString(1, null);
         stmt.setString(2, entidade.getTurno());
         stmt.setString(3, entidade.getFaculdade());
         // Small integer fields are widened into BigDecimal for the NUMERIC parameters. A null
         // field is sent as SQL NULL rather than zero.
         stmt.setBigDecimal(4, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana()) : null);
         stmt.setBigDecimal(5, entidade.getAula() != null ? new BigDecimal(entidade.getAula()) : null);
         stmt.setString(6, entidade.getDisciplina());
         stmt.setString(7, entidade.getTurma());
         stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
         stmt.setBigDecimal(9, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
         stmt.setString(10, entidade.getDependencia());
         stmt.setString(11, entidade.getTipo());
         stmt.setString(12, entidade.getFrequencia());
         // Date fields are converted to java.sql.Timestamp through their millisecond value, and a
         // null date stays SQL NULL.
         stmt.setTimestamp(13, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
         stmt.setTimestamp(14, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
         stmt.setBigDecimal(15, entidade.getQtde_aula());
         stmt.setTimestamp(16, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

         // Every parameter is registered as INOUT with a JDBC type matching how it was sent. The
         // procedure may therefore return a replacement for each column.
         stmt.registerOutParameter(1, Types.VARCHAR);
         stmt.registerOutParameter(2, Types.VARCHAR);
         stmt.registerOutParameter(3, Types.VARCHAR);
         stmt.registerOutParameter(4, Types.NUMERIC);
         stmt.registerOutParameter(5, Types.NUMERIC);
         stmt.registerOutParameter(6, Types.VARCHAR);
         stmt.registerOutParameter(7, Types.VARCHAR);
         stmt.registerOutParameter(8, Types.NUMERIC);
         stmt.registerOutParameter(9, Types.NUMERIC);
         stmt.registerOutParameter(10, Types.VARCHAR);
         stmt.registerOutParameter(11, Types.VARCHAR);
         stmt.registerOutParameter(12, Types.VARCHAR);
         stmt.registerOutParameter(13, Types.TIMESTAMP);
         stmt.registerOutParameter(14, Types.TIMESTAMP);
         stmt.registerOutParameter(15, Types.DECIMAL);
         stmt.registerOutParameter(16, Types.TIMESTAMP);

         stmt.execute();

         // Read before the fields so the returned string reflects the call even when the entity
         // update below changes nothing.
         erro = stmt.getString(1);

         // Each column is overwritten with the procedure's output, so whatever the procedure
         // changed becomes the value that is inserted.
         entidade.setTurno(stmt.getString(2));
         entidade.setFaculdade(stmt.getString(3));
         // Per JDBC, getByte and getShort return 0 for SQL NULL. A null NUMERIC output therefore
         // arrives in the entity as 0, while the getString, getTimestamp and getBigDecimal outputs
         // keep null.
         entidade.setDia_semana(stmt.getByte(4));
         entidade.setAula(stmt.getShort(5));
         entidade.setDisciplina(stmt.getString(6));
         entidade.setTurma(stmt.getString(7));
         entidade.setAno(stmt.getShort(8));
         entidade.setSemestre(stmt.getByte(9));
         entidade.setDependencia(stmt.getString(10));
         entidade.setTipo(stmt.getString(11));
         entidade.setFrequencia(stmt.getString(12));
         entidade.setHoraini_aula(stmt.getTimestamp(13));
         entidade.setHorafim_aula(stmt.getTimestamp(14));
         entidade.setQtde_aula(stmt.getBigDecimal(15));
         entidade.setStamp_atualizacao(stmt.getTimestamp(16));

      } catch (SQLException e)
      {
         // Any SQLException, from preparing, binding, executing or reading, is rethrown as a
         // TechneApplicationException carrying the database message, whatever the error code.
         if (e.getErrorCode() > 50000)
         {
            throw new TechneApplicationException(e.getMessage());
         } else
         {
            throw new TechneApplicationException(e.getMessage());
         }
      }
      // Empty-string start value is replaced by the output of parameter 1. The result can be null
      // if the procedure leaves it unset.
      return erro;
   }

   /**
    * Calls the optional post-insert procedure with the stored row's values. Only the error text
    * comes back, and the entity is not modified.
    */
   @Override
   protected String executePoI(Ly_hor_aula entidade)
   {
      if (!existeEP("a_APoI_LY_HOR_AULA"))
      {
         return null;
      }
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HOR_AULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
      {
         stmt.setString(1, null);
         stmt.setString(2, entidade.getTurno());
         stmt.setString(3, entidade.getFaculdade());
         stmt.setBigDecimal(4, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana()) : null);
         stmt.setBigDecimal(5, entidade.getAula() != null ? new BigDecimal(entidade.getAula()) : null);
         stmt.setString(6, entidade.getDisciplina());
         stmt.setString(7, entidade.getTurma());
         stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
         stmt.setBigDecimal(9, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
         stmt.setString(10, entidade.getDependencia());
         stmt.setString(11, entidade.getTipo());
         stmt.setString(12, entidade.getFrequencia());
         stmt.setTimestamp(13, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
         stmt.setTimestamp(14, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
         stmt.setBigDecimal(15, entidade.getQtde_aula());
         stmt.setTimestamp(16, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

         // Only parameter 1 is an output here. Parameters 2 to 16 are plain inputs, so no values
         // are copied back.
         stmt.registerOutParameter(1, Types.VARCHAR);

         stmt.execute();

         erro = stmt.getString(1);

      } catch (SQLException e)
      {
         if (e.getErrorCode() > 50000)
         {
            throw new TechneApplicationException(e.getMessage());
         } else
         {
            throw new TechneApplicationException(e.getMessage());
         }
      }
      return erro;
   }

   /**
    * Calls the optional pre-update procedure with both versions of the row and copies its outputs
    * into entidadeNova, so the procedure can adjust the values being saved. The old row is
    * read-only here.
    */
   @Override
   protected String executePrU(Ly_hor_aula entidadeNova, Ly_hor_aula entidadeVelha)
   {
      if (!existeEP("a_APrU_LY_HOR_AULA"))
      {
         return null;
      }
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      // Thirty-one parameters: 1 for error text, 2 to 16 for the old row, and 17 to 31 for the new
      // row, each block in column order.
      try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HOR_AULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
      {
         stmt.setString(1, null);
         // The old row is bound first even though the method receives entidadeNova first. Swapping
         // the arguments would send new values into the old-value slots.
         stmt.setString(2, entidadeVelha.getTurno());
         stmt.setString(3, entidadeVelha.getFaculdade());
         stmt.setBigDecimal(4, entidadeVelha.getDia_semana() != null ? new BigDecimal(entidadeVelha.getDia_semana()) : null);
         stmt.setBigDecimal(5, entidadeVelha.getAula() != null ? new BigDecimal(entidadeVelha.getAula()) : null);
         stmt.setString(6, entidadeVelha.getDisciplina());
         stmt.setString(7, entidadeVelha.getTurma());
         stmt.setBigDecimal(8, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
         stmt.setBigDecimal(9, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
         stmt.setString(10, entidadeVelha.getDependencia());
         stmt.setString(11, entidadeVelha.getTipo());
         stmt.setString(12, entidadeVelha.getFrequencia());
         stmt.setTimestamp(13, entidadeVelha.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHoraini_aula().getTime()) : null);
         stmt.setTimestamp(14, entidadeVelha.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHorafim_aula().getTime()) : null);
         stmt.setBigDecimal(15, entidadeVelha.getQtde_aula());
         stmt.setTimestamp(16, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
         // Parameters 17 to 31 repeat the same fifteen columns for the new values, offset by 15
         // from the old-value slots. For example, new aula is 5 + 15 = 20.
         stmt.setString(17, entidadeNova.getTurno());
         stmt.setString(18, entidadeNova.getFaculdade());
         stmt.setBigDecimal(19, entidadeNova.getDia_semana() != null ? new BigDecimal(entidadeNova.getDia_semana()) : null);
         stmt.setBigDecimal(20, entidadeNova.getAula() != null ? new BigDecimal(entidadeNova.getAula()) : null);
         stmt.setString(21, entidadeNova.getDisciplina());
         stmt.setString(22, entidadeNova.getTurma());
         stmt.setBigDecimal(23, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
         stmt.setBigDecimal(24, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
         stmt.setString(25, entidadeNova.getDependencia());
         stmt.setString(26, entidadeNova.getTipo());
         stmt.setString(27, entidadeNova.getFrequencia());
         stmt.setTimestamp(28, entidadeNova.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeNova.getHoraini_aula().getTime()) : null);
         stmt.setTimestamp(29, entidadeNova.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeNova.getHorafim_aula().getTime()) : null);
         stmt.setBigDecimal(30, entidadeNova.getQtde_aula());
         stmt.setTimestamp(31, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);

         // Only the error slot and the new-value slots are outputs. The old values at 2 to 16
         // cannot be changed by the procedure.
         stmt.registerOutParameter(1, Types.VARCHAR);
         stmt.registerOutParameter(17, Types.VARCHAR);
         stmt.registerOutParameter(18, Types.VARCHAR);
         stmt.registerOutParameter(19, Types.NUMERIC);
         stmt.registerOutParameter(20, Types.NUMERIC);
         stmt.registerOutParameter(21, Types.VARCHAR);
         stmt.registerOutParameter(22, Types.VARCHAR);
         stmt.registerOutParameter(23, Types.NUMERIC);
         stmt.registerOutParameter(24, Types.NUMERIC);
         stmt.registerOutParameter(25, Types.VARCHAR);
         stmt.registerOutParameter(26, Types.VARCHAR);
         stmt.registerOutParameter(27, Types.VARCHAR);
         stmt.registerOutParameter(28, Types.TIMESTAMP);
         stmt.registerOutParameter(29, Types.TIMESTAMP);
         stmt.registerOutParameter(30, Types.DECIMAL);
         stmt.registerOutParameter(31, Types.TIMESTAMP);

         stmt.execute();

         erro = stmt.getString(1);

         // Copies the procedure's new-value outputs back, following the same rule as the insert
         // version: null NUMERIC outputs arrive as 0 through getByte or getShort.
         entidadeNova.setTurno(stmt.getString(17));
         entidadeNova.setFaculdade(stmt.getString(18));
         entidadeNova.setDia_semana(stmt.getByte(19));
         entidadeNova.setAula(stmt.getShort(20));
         entidadeNova.setDisciplina(stmt.getString(21));
         entidadeNova.setTurma(stmt.getString(22));
         entidadeNova.setAno(stmt.getShort(23));
         entidadeNova.setSemestre(stmt.getByte(24));
         entidadeNova.setDependencia(stmt.getString(25));
         entidadeNova.setTipo(stmt.getString(26));
         entidadeNova.setFrequencia(stmt.getString(27));
         entidadeNova.setHoraini_aula(stmt.getTimestamp(28));
         entidadeNova.setHorafim_aula(stmt.getTimestamp(29));
         entidadeNova.setQtde_aula(stmt.getBigDecimal(30));
         entidadeNova.setStamp_atualizacao(stmt.getTimestamp(31));

      } catch (SQLException e)
      {
         if (e.getErrorCode() > 50000)
         {
            throw new TechneApplicationException(e.getMessage());
         } else
         {
            throw new TechneApplicationException(e.getMessage());
         }
      }
      return erro;
   }

   /**
    * Calls the optional post-update procedure with the old row in 2 to 16 and the new row in 17 to
    * 31. Only the error text is returned, and neither entity is changed.
    */
   @Override
   protected String executePoU(Ly_hor_aula entidadeNova, Ly_hor_aula entidadeVelha)
   {
      if (!existeEP("a_APoU_LY_HOR_AULA"))
      {
         return null;
      }
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HOR_AULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
      {
         stmt.setString(1, null);
         stmt.setString(2, entidadeVelha.getTurno());
         stmt.setString(3, entidadeVelha.getFaculdade());
         stmt.setBigDecimal(4, entidadeVelha.getDia_semana() != null ? new BigDecimal(entidadeVelha.getDia_semana()) : null);
         stmt.setBigDecimal(5, entidadeVelha.getAula() != null ? new BigDecimal(entidadeVelha.getAula()) : null);
         stmt.setString(6, entidadeVelha.getDisciplina());
         stmt.setString(7, entidadeVelha.getTurma());
         stmt.setBigDecimal(8, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
         stmt.setBigDecimal(9, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
         stmt.setString(10, entidadeVelha.getDependencia());
         stmt.setString(11, entidadeVelha.getTipo());
         stmt.setString(12, entidadeVelha.getFrequencia());
         stmt.setTimestamp(13, entidadeVelha.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHoraini_aula().getTime()) : null);
         stmt.setTimestamp(14, entidadeVelha.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHorafim_aula().getTime()) : null);
         stmt.setBigDecimal(15, entidadeVelha.getQtde_aula());
         stmt.setTimestamp(16, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
         stmt.setString(17, entidadeNova.getTurno());
         stmt.setString(18, entidadeNova.getFaculdade());
         stmt.setBigDecimal(19, entidadeNova.getDia_semana() != null ? new BigDecimal(entidadeNova.getDia_semana()) : null);
         stmt.setBigDecimal(20, entidadeNova.getAula() != null ? new BigDecimal(entidadeNova.getAula()) : null);
         stmt.setString(21, entidadeNova.getDisciplina());
         stmt.setString(22, entidadeNova.getTurma());
         stmt.setBigDecimal(23, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
         stmt.setBigDecimal(24, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
         stmt.setString(25, entidadeNova.getDependencia());
         stmt.setString(26, entidadeNova.getTipo());
         stmt.setString(27, entidadeNova.getFrequencia());
         stmt.setTimestamp(28, entidadeNova.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeNova.getHoraini_aula().getTime()) : null);
         stmt.setTimestamp(29, entidadeNova.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeNova.getHorafim_aula().getTime()) : null);
         stmt.setBigDecimal(30, entidadeNova.getQtde_aula());
         stmt.setTimestamp(31, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);

         // With just parameter 1 registered, all thirty other parameters are plain inputs.
         stmt.registerOutParameter(1, Types.VARCHAR);

         stmt.execute();

         erro = stmt.getString(1);

      } catch (SQLException e)
      {
         if (e.getErrorCode() > 50000)
         {
            throw new TechneApplicationException(e.getMessage());
         } else
         {
            throw new TechneApplicationException(e.getMessage());
         }
      }
      return erro;
   }

   /**
    * Calls the optional pre-delete procedure with the row about to be removed and writes its
    * outputs back into entidade. The procedure can therefore alter the values used for the
    * deletion that follows.
    */
   @Override
   protected String executePrD(Ly_hor_aula entidade)
   {
      if (!existeEP("a_APrD_LY_HOR_AULA"))
      {
         return null;
      }
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HOR_AULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
      {
         stmt.setString(1, null);
         stmt.setString(2, entidade.getTurno());
         stmt.setString(3, entidade.getFaculdade());
         stmt.setBigDecimal(4, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana()) : null);
         stmt.setBigDecimal(5, entidade.getAula() != null ? new BigDecimal(entidade.getAula()) : null);
         stmt.setString(6, entidade.getDisciplina());
         stmt.setString(7, entidade.getTurma());
         stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
         stmt.setBigDecimal(9, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
         stmt.setString(10, entidade.getDependencia());
         stmt.setString(11, entidade.getTipo());
         stmt.setString(12, entidade.getFrequencia());
         stmt.setTimestamp(13, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
         stmt.setTimestamp(14, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
         stmt.setBigDecimal(15, entidade.getQtde_aula());
         stmt.setTimestamp(16, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

         stmt.registerOutParameter(1, Types.VARCHAR);
         stmt.registerOutParameter(2, Types.VARCHAR);
         stmt.registerOutParameter(3, Types.VARCHAR);
         stmt.registerOutParameter(4, Types.NUMERIC);
         stmt.registerOutParameter(5, Types.NUMERIC);
         stmt.registerOutParameter(6, Types.VARCHAR);
         stmt.registerOutParameter(7, Types.VARCHAR);
         stmt.registerOutParameter(8, Types.NUMERIC);
         stmt.registerOutParameter(9, Types.NUMERIC);
         stmt.registerOutParameter(10, Types.VARCHAR);
         stmt.registerOutParameter(11, Types.VARCHAR);
         stmt.registerOutParameter(12, Types.VARCHAR);
         stmt.registerOutParameter(13, Types.TIMESTAMP);
         stmt.registerOutParameter(14, Types.TIMESTAMP);
         stmt.registerOutParameter(15, Types.DECIMAL);
         stmt.registerOutParameter(16, Types.TIMESTAMP);

         stmt.execute();

         erro = stmt.getString(1);

         // Copies the outputs of parameters 2 to 16 back in column order, following the same
         // conversions as the pre-insert call.
         entidade.setTurno(stmt.getString(2));
         entidade.setFaculdade(stmt.getString(3));
         entidade.setDia_semana(stmt.getByte(4));
         entidade.setAula(stmt.getShort(5));
         entidade.setDisciplina(stmt.getString(6));
         entidade.setTurma(stmt.getString(7));
         entidade.setAno(stmt.getShort(8));
         entidade.setSemestre(stmt.getByte(9));
         entidade.setDependencia(stmt.getString(10));
         entidade.setTipo(stmt.getString(11));
         entidade.setFrequencia(stmt.getString(12));
         entidade.setHoraini_aula(stmt.getTimestamp(13));
         entidade.setHorafim_aula(stmt.getTimestamp(14));
         entidade.setQtde_aula(stmt.getBigDecimal(15));
         entidade.setStamp_atualizacao(stmt.getTimestamp(16));

      } catch (SQLException e)
      {
         if (e.getErrorCode() > 50000)
         {
            throw new TechneApplicationException(e.getMessage());
         } else
         {
            throw new TechneApplicationException(e.getMessage());
         }
      }
      return erro;
   }

   /**
    * Calls the optional post-delete procedure with the removed row's values and returns its error
    * text, or null when the procedure is absent. The entity is left unchanged.
    */
   @Override
   protected String executePoD(Ly_hor_aula entidade)
   {
      if (!existeEP("a_APoD_LY_HOR_AULA"))
      {
         return null;
      }
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HOR_AULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
      {
         stmt.setString(1, null);
         stmt.setString(2, entidade.getTurno());
         stmt.setString(3, entidade.getFaculdade());
         stmt.setBigDecimal(4, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana()) : null);
         stmt.setBigDecimal(5, entidade.getAula() != null ? new BigDecimal(entidade.getAula()) : null);
         stmt.setString(6, entidade.getDisciplina());
         stmt.setString(7, entidade.getTurma());
         stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
         stmt.setBigDecimal(9, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
         stmt.setString(10, entidade.getDependencia());
         stmt.setString(11, entidade.getTipo());
         stmt.setString(12, entidade.getFrequencia());
         stmt.setTimestamp(13, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
         stmt.setTimestamp(14, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
         stmt.setBigDecimal(15, entidade.getQtde_aula());
         stmt.setTimestamp(16, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

         // Only the error slot is an output, so the deleted row's values are passed in and nothing
         // is read back except parameter 1.
         stmt.registerOutParameter(1, Types.VARCHAR);

         stmt.execute();

         erro = stmt.getString(1);

      } catch (SQLException e)
      {
         if (e.getErrorCode() > 50000)
         {
            throw new TechneApplicationException(e.getMessage());
         } else
         {
            throw new TechneApplicationException(e.getMessage());
         }
      }
      return erro;
   }

}
