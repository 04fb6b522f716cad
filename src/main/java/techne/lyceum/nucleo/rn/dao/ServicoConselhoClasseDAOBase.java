/*
 * Validates and persists rows of the LY_CONSELHO_CLASSE table on top of ServicoDAO. It describes
 * the nine columns and maps message keys to texts. It also overrides the hooks for field,
 * primary-key, foreign-key and reverse-reference checks, each of which throws LyceumException with
 * a text from getErrorMessage. The execute methods call optional database procedures named from a
 * prefix plus the table name, passing every column. The pre-procedures for insert, update and
 * delete also copy the values the procedure returns back into the entity. The class declares no
 * fields, so all state comes from the entities passed in and from getRepositorio().
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_conselho_classe;

/**
 * Subclasses inherit every check and procedure call below. Because the class is abstract, a
 * concrete subclass is still needed to use it.
 */
public abstract class ServicoConselhoClasseDAOBase extends ServicoDAO<Ly_conselho_classe> {

    /**
     * Table name used by the ServicoDAO base; the procedure names in the execute methods end with
     * the same text.
     */
    public String getTabela() { return "LY_CONSELHO_CLASSE"; }

	// rotinas para definição de estrutura de tabelas
	public List<DataMap> getDefinicaoColunas() {  
        // Builds a new list on every call, holding nine maps in a fixed column order. That order
        // is the order the execute methods use for procedure parameters 2 to 10, and, in the
        // update procedures, 11 to 19. Adding or moving a column here without changing those calls
        // would make the two disagree.
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        
        // Each column map carries nomeColuna, tipoColuna and tamanhoColuna. The sizes given here
        // are the same limits that validarTamanhoCampos enforces, so a change to one should be
        // made in the other.
        DataMap id_conselho_classe = new DataMap();
        id_conselho_classe.put("nomeColuna", "ID_CONSELHO_CLASSE");
        id_conselho_classe.put("tipoColuna", "T_NUMERO_GRANDE");
        id_conselho_classe.put("tamanhoColuna", new Integer(15));
        listaColunas.add(id_conselho_classe);
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", new Integer(4));
        listaColunas.add(ano);
        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", new Integer(2));
        listaColunas.add(periodo);
        DataMap tipo_curso = new DataMap();
        tipo_curso.put("nomeColuna", "TIPO_CURSO");
        tipo_curso.put("tipoColuna", "T_CODIGO");
        tipo_curso.put("tamanhoColuna", new Integer(20));
        listaColunas.add(tipo_curso);
        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", new Integer(20));
        listaColunas.add(curso);
        DataMap turno = new DataMap();
        turno.put("nomeColuna", "TURNO");
        turno.put("tipoColuna", "T_CODIGO");
        turno.put("tamanhoColuna", new Integer(20));
        listaColunas.add(turno);
        DataMap curriculo = new DataMap();
        curriculo.put("nomeColuna", "CURRICULO");
        curriculo.put("tipoColuna", "T_CODIGO");
        curriculo.put("tamanhoColuna", new Integer(20));
        listaColunas.add(curriculo);
        DataMap serie = new DataMap();
        serie.put("nomeColuna", "SERIE");
        serie.put("tipoColuna", "T_NUMERO_PEQUENO");
        serie.put("tamanhoColuna", new Integer(3));
        listaColunas.add(serie);
        // grade_id is the last column, matching the last parameter position in each procedure
        // call.
        DataMap grade_id = new DataMap();
        grade_id.put("nomeColuna", "GRADE_ID");
        grade_id.put("tipoColuna", "T_NUMERO_GRANDE");
        grade_id.put("tamanhoColuna", new Integer(15));
        listaColunas.add(grade_id);
        
        // Returns exactly the nine entries added above, in insertion order.
        return listaColunas;
	}

	// Mensagens de erro
	public String getErrorMessage(String chave) {
        // Each branch first asks MensagemLyceum for the key and uses the catalogue text unless the
        // lookup returns the key itself, in which case the built-in text is returned. For example,
        // if the lookup for the ano key returns the key unchanged, the result is "Campo ano não
        // informado.". The lookup runs twice per matched branch.
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.campo.id_conselho_classe.nao.informado"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo id_conselho_classe não informado.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.tamanho.campo.id_conselho_classe.nao.permitido"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo id_conselho_classe não permitido.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.campo.ano.nao.informado"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo ano não informado.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.tamanho.campo.ano.nao.permitido"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo ano não permitido.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.campo.periodo.nao.informado"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo periodo não informado.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.tamanho.campo.periodo.nao.permitido"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo periodo não permitido.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.tamanho.campo.tipo_curso.nao.permitido"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo tipo_curso não permitido.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.tamanho.campo.curso.nao.permitido"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo curso não permitido.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.tamanho.campo.turno.nao.permitido"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo turno não permitido.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.tamanho.campo.curriculo.nao.permitido"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo curriculo não permitido.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.tamanho.campo.serie.nao.permitido"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo serie não permitido.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.tamanho.campo.grade_id.nao.permitido"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo grade_id não permitido.";
        // The "não cadastrado" text is what validarPrimaryKey raises when a removal or alteration
        // targets a primary key the repository does not find.
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.conselhoclasse.nao.cadastrado"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "ConselhoClasse não cadastrado.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.conselhoclasse.ja.cadastrado"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "ConselhoClasse já cadastrado.";
        // The inserção and alteração pairs from here down are reached through keys that the
        // foreign-key validators build at run time from the operation name, not through literal
        // strings.
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.conselhoclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Inserção não permitida: não existe Curriculo associado a ConselhoClasse.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.conselhoclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: não existe Curriculo associado a ConselhoClasse.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.conselhoclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Inserção não permitida: não existe Curso associado a ConselhoClasse.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.conselhoclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: não existe Curso associado a ConselhoClasse.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.insercao.nao.permitida.nao.existe.gradeserie.associado.a.conselhoclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Inserção não permitida: não existe GradeSerie associado a ConselhoClasse.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.alteracao.nao.permitida.nao.existe.gradeserie.associado.a.conselhoclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: não existe GradeSerie associado a ConselhoClasse.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.conselhoclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Inserção não permitida: não existe PeriodoLetivo associado a ConselhoClasse.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.conselhoclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: não existe PeriodoLetivo associado a ConselhoClasse.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.conselhoclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Inserção não permitida: não existe Serie associado a ConselhoClasse.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.conselhoclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: não existe Serie associado a ConselhoClasse.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.insercao.nao.permitida.nao.existe.tipocurso.associado.a.conselhoclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Inserção não permitida: não existe TipoCurso associado a ConselhoClasse.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.alteracao.nao.permitida.nao.existe.tipocurso.associado.a.conselhoclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: não existe TipoCurso associado a ConselhoClasse.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.insercao.nao.permitida.nao.existe.turno.associado.a.conselhoclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Inserção não permitida: não existe Turno associado a ConselhoClasse.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.alteracao.nao.permitida.nao.existe.turno.associado.a.conselhoclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: não existe Turno associado a ConselhoClasse.";
        // Reached through the run-time key built by validarReferenceFkDocConsClasseCons, which
        // only runs for removals.
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.remocao.nao.permitida.existe.conselhoclasse.associado.a.docentesconsclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe ConselhoClasse associado a DocentesConsClasse.";
        if (chave.equals("lyceum.ly_conselho_classe.cadastro.alteracao.nao.permitida.existe.conselhoclasse.associado.a.docentesconsclasse"))
            return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe ConselhoClasse associado a DocentesConsClasse.";
 		// An unknown key is returned as is, so a misspelled or newly built key shows up to the
 		// user as the raw key text rather than failing.
 		return chave;
	}
	// ---------------------------- Validações das Regras de Negócio
    protected void validarNull(Ly_conselho_classe entidade, boolean validaIdentity) {
        // Checks are ordered: the id is tested first, and only when validaIdentity is true; ano
        // and periodo are always required. If both the id and ano are missing with validaIdentity
        // set, only the id message is thrown.
        if (Validacoes.ehNullOuVazio(entidade.getId_conselho_classe()) && validaIdentity)
            throw new LyceumException(getErrorMessage("lyceum.ly_conselho_classe.cadastro.campo.id_conselho_classe.nao.informado"));
        // ano is required whatever the operation or the value of validaIdentity.
        if (Validacoes.ehNullOuVazio(entidade.getAno()))
            throw new LyceumException(getErrorMessage("lyceum.ly_conselho_classe.cadastro.campo.ano.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getPeriodo()))
            throw new LyceumException(getErrorMessage("lyceum.ly_conselho_classe.cadastro.campo.periodo.nao.informado"));
    }
    protected void validarTamanhoCampos(Ly_conselho_classe entidade) {
        // Numeric fields are measured by the length of their decimal text, sign included. For
        // example, ano 12345 gives "12345", and 5 > 4 throws. periodo 10 passes, while 100 gives
        // length 3 > 2 and throws. A null field is skipped, leaving missing values to validarNull.
        if ((entidade.getId_conselho_classe() != null) && (entidade.getId_conselho_classe().toString().length() > 15))
            throw new LyceumException(getErrorMessage("lyceum.ly_conselho_classe.cadastro.tamanho.campo.id_conselho_classe.nao.permitido"));
        if ((entidade.getAno() != null) && (entidade.getAno().toString().length() > 4))
            throw new LyceumException(getErrorMessage("lyceum.ly_conselho_classe.cadastro.tamanho.campo.ano.nao.permitido"));
        if ((entidade.getPeriodo() != null) && (entidade.getPeriodo().toString().length() > 2))
            throw new LyceumException(getErrorMessage("lyceum.ly_conselho_classe.cadastro.tamanho.campo.periodo.nao.permitido"));
        // Text fields are compared by character count against 20, the tamanhoColuna given for the
        // code columns.
        if ((entidade.getTipo_curso() != null) && (entidade.getTipo_curso().length() > 20))
            throw new LyceumException(getErrorMessage("lyceum.ly_conselho_classe.cadastro.tamanho.campo.tipo_curso.nao.permitido"));
        if ((entidade.getCurso() != null) && (entidade.getCurso().length() > 20))
            throw new LyceumException(getErrorMessage("lyceum.ly_conselho_classe.cadastro.tamanho.campo.curso.nao.permitido"));
        if ((entidade.getTurno() != null) && (entidade.getTurno().length() > 20))
            throw new LyceumException(getErrorMessage("lyceum.ly_conselho_classe.cadastro.tamanho.campo.turno.nao.permitido"));
        if ((entidade.getCurriculo() != null) && (entidade.getCurriculo().length() > 20))
            throw new LyceumException(getErrorMessage("lyceum.ly_conselho_classe.cadastro.tamanho.campo.curriculo.nao.permitido"));
        // serie allows three characters, so a negative value such as -12 ("-12") still passes,
        // while 1000 fails.
        if ((entidade.getSerie() != null) && (entidade.getSerie().toString().length() > 3))
            throw new LyceumException(getErrorMessage("lyceum.ly_conselho_classe.cadastro.tamanho.campo.serie.nao.permitido"));
        if ((entidade.getGrade_id() != null) && (entidade.getGrade_id().toString().length() > 15))
            throw new LyceumException(getErrorMessage("lyceum.ly_conselho_classe.cadastro.tamanho.campo.grade_id.nao.permitido"));
    }
    /**
     * Chooses which entity to check by operation. Any other operation value runs no field checks.
     */
    @Override
    protected void validarCampos(Ly_conselho_classe entidadeVelha, Ly_conselho_classe entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
             // On insertion the id is not required (validaIdentity false), but its length is still
             // checked when present.
             validarNull(entidadeNova, false);
             validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
             // A removal only has the stored row to check, so the old entity is the one that must
             // carry an id.
             validarNull(entidadeVelha, true);
             validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
             // An alteration checks the new values first, so a bad new field is reported before
             // any problem in the old one.
             validarNull(entidadeNova, true);
             validarTamanhoCampos(entidadeNova);
             // The old entity must also carry an id and sane sizes, since it identifies the row
             // being changed.
             validarNull(entidadeVelha, true);
             validarTamanhoCampos(entidadeVelha);
        }
  }
    /**
     * Confirms through the repository that the row exists. Insertion falls through with no check
     * in this method.
     */
    @Override
    protected void validarPrimaryKey(Ly_conselho_classe entidadeVelha, Ly_conselho_classe entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // A null old primary key is rejected before the repository is asked, so existePK is
            // never called with null here.
            if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(),Ly_conselho_classe.class)) ) {
                throw new LyceumException(getErrorMessage("lyceum.ly_conselho_classe.cadastro.conselhoclasse.nao.cadastrado"));
            }
       } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For alteration the check is skipped when the new primary key is null; otherwise the
            // new key must already exist.
            if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(),Ly_conselho_classe.class)) ) {
                throw new LyceumException(getErrorMessage("lyceum.ly_conselho_classe.cadastro.conselhoclasse.nao.cadastrado"));
            }
        }
   }
    /**
     * Verifies that the turno, curso and curriculo triple points to a row in LY_CURRICULO. It runs
     * for insertion and alteration only; removal passes untouched.
     */
    protected void validarForeignKeyFkConsClasseCurr(Ly_conselho_classe entidadeVelha, Ly_conselho_classe entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))  {
            // If any part of the composite key is null the reference is treated as absent and
            // nothing is checked.
            if ((entidadeNova.getTurno() == null) || (entidadeNova.getCurso() == null) || (entidadeNova.getCurriculo() == null))
                return;
            // On alteration, an unchanged triple skips the query. If the old value is null, equals
            // returns false and the query still runs.
            if ((operacao == OperacaoDAO.ALTERACAO) &&
                (entidadeNova.getTurno().equals(entidadeVelha.getTurno())) &&
                (entidadeNova.getCurso().equals(entidadeVelha.getCurso())) &&
                (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())))
                return;
            // Named parameters are bound from the map below, so the values never become part of
            // the SQL text.
            String query = " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE  LY_CURRICULO.TURNO = :turno  AND  LY_CURRICULO.CURSO = :curso  AND  LY_CURRICULO.CURRICULO = :curriculo ";
            Map<String,Object> params = new HashMap<String,Object>();
            params.put("turno",entidadeNova.getTurno());        
            params.put("curso",entidadeNova.getCurso());        
            params.put("curriculo",entidadeNova.getCurriculo());        
            // Throws when the repository reports no matching row. The key is built from the
            // lowercased operation name; if operacao.toString() gives INSERCAO, the key ends up as
            // lyceum.ly_conselho_classe.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.conselhoclasse,
            // which getErrorMessage knows.
            if (!getRepositorio().existeRegistroSql(query.toString(),params))
                throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_conselho_classe.cadastro.")).append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curriculo.associado.a.conselhoclasse").toString()));
        } 
   }
    /**
     * Same pattern as the curriculo check, but against LY_CURSO with curso as the only key part.
     */
    protected void validarForeignKeyFkConsClasseCurso(Ly_conselho_classe entidadeVelha, Ly_conselho_classe entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))  {
            // A null curso means no reference, so the lookup is skipped.
            if (entidadeNova.getCurso() == null) 
                return;
            // An unchanged curso on alteration needs no lookup, since the stored value was already
            // accepted.
            if ((operacao == OperacaoDAO.ALTERACAO) &&
                (entidadeNova.getCurso().equals(entidadeVelha.getCurso())) )
                return;
            String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
            Map<String,Object> params = new HashMap<String,Object>();
            params.put("curso",entidadeNova.getCurso());        
            if (!getRepositorio().existeRegistroSql(query.toString(),params))
                throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_conselho_classe.cadastro.")).append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curso.associado.a.conselhoclasse").toString()));
        } 
   }
    /**
     * Checks grade_id against LY_GRADE_SERIE for insertion and alteration. A null grade_id, or an
     * unchanged one on alteration, skips the query.
     */
    protected void validarForeignKeyFkConsClasseGrdSerie(Ly_conselho_classe entidadeVelha, Ly_conselho_classe entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))  {
            if (entidadeNova.getGrade_id() == null) 
                return;
            if ((operacao == OperacaoDAO.ALTERACAO) &&
                (entidadeNova.getGrade_id().equals(entidadeVelha.getGrade_id())) )
                return;
            // Any row with the same GRADE_ID is enough; the query returns a constant, not data.
            String query = " SELECT DISTINCT 1 FROM LY_GRADE_SERIE WHERE  LY_GRADE_SERIE.GRADE_ID = :grade_id ";
            Map<String,Object> params = new HashMap<String,Object>();
            params.put("grade_id",entidadeNova.getGrade_id());        
            if (!getRepositorio().existeRegistroSql(query.toString(),params))
                throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_conselho_classe.cadastro.")).append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.gradeserie.associado.a.conselhoclasse").toString()));
        } 
   }
    /**
     * Checks the ano and periodo pair against LY_PERIODO_LETIVO. Both are usually present here,
     * since validarNull requires them.
     */
    protected void validarForeignKeyFkConsClassePerLet(Ly_conselho_classe entidadeVelha, Ly_conselho_classe entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))  {
            if ((entidadeNova.getAno() == null) || (entidadeNova.getPeriodo() == null))
                return;
            if ((operacao == OperacaoDAO.ALTERACAO) &&
                (entidadeNova.getAno().equals(entidadeVelha.getAno())) &&
                (entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())))
                return;
            // Both columns must match in the same row. For example, ano 2020 with periodo 1 only
            // passes if that exact pair is stored.
            String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.ANO = :ano  AND  LY_PERIODO_LETIVO.PERIODO = :periodo ";
            Map<String,Object> params = new HashMap<String,Object>();
            params.put("ano",entidadeNova.getAno());        
            params.put("periodo",entidadeNova.getPeriodo());        
            if (!getRepositorio().existeRegistroSql(query.toString(),params))
                throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_conselho_classe.cadastro.")).append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.periodoletivo.associado.a.conselhoclasse").toString()));
        } 
   }
    /**
     * Checks the four-part key curriculo, serie, turno and curso against LY_SERIE. A null in any
     * part skips the check.
     */
    protected void validarForeignKeyFkConsClasseSerie(Ly_conselho_classe entidadeVelha, Ly_conselho_classe entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))  {
            // serie is often null, and in that case the whole series reference is skipped, even
            // when curso, turno and curriculo are filled.
            if ((entidadeNova.getCurriculo() == null) || (entidadeNova.getSerie() == null) || (entidadeNova.getTurno() == null) || (entidadeNova.getCurso() == null))
                return;
            if ((operacao == OperacaoDAO.ALTERACAO) &&
                (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())) &&
                (entidadeNova.getSerie().equals(entidadeVelha.getSerie())) &&
                (entidadeNova.getTurno().equals(entidadeVelha.getTurno())) &&
                (entidadeNova.getCurso().equals(entidadeVelha.getCurso())))
                return;
            String query = " SELECT DISTINCT 1 FROM LY_SERIE WHERE  LY_SERIE.CURRICULO = :curriculo  AND  LY_SERIE.SERIE = :serie  AND  LY_SERIE.TURNO = :turno  AND  LY_SERIE.CURSO = :curso ";
            Map<String,Object> params = new HashMap<String,Object>();
            params.put("curriculo",entidadeNova.getCurriculo());        
            params.put("serie",entidadeNova.getSerie());        
            params.put("turno",entidadeNova.getTurno());        
            params.put("curso",entidadeNova.getCurso());        
            if (!getRepositorio().existeRegistroSql(query.toString(),params))
                throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_conselho_classe.cadastro.")).append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.serie.associado.a.conselhoclasse").toString()));
        } 
   }
    /**
     * Checks tipo_curso for insertion and alteration. A null or unchanged value skips the lookup.
     */
    protected void validarForeignKeyFkConsClasseTipoCur(Ly_conselho_classe entidadeVelha, Ly_conselho_classe entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))  {
            if (entidadeNova.getTipo_curso() == null) 
                return;
            if ((operacao == OperacaoDAO.ALTERACAO) &&
                (entidadeNova.getTipo_curso().equals(entidadeVelha.getTipo_curso())) )
                return;
            // The entity's tipo_curso is matched against the column TIPO of LY_TIPO_CURSO, not a
            // column of the same name.
            String query = " SELECT DISTINCT 1 FROM LY_TIPO_CURSO WHERE  LY_TIPO_CURSO.TIPO = :tipo_curso ";
            Map<String,Object> params = new HashMap<String,Object>();
            params.put("tipo_curso",entidadeNova.getTipo_curso());        
            if (!getRepositorio().existeRegistroSql(query.toString(),params))
                throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_conselho_classe.cadastro.")).append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipocurso.associado.a.conselhoclasse").toString()));
        } 
   }
    /**
     * Checks turno against LY_TURNO with the same null and unchanged-value shortcuts as the other
     * single-column checks.
     */
    protected void validarForeignKeyFkConsClasseTurno(Ly_conselho_classe entidadeVelha, Ly_conselho_classe entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))  {
            if (entidadeNova.getTurno() == null) 
                return;
            if ((operacao == OperacaoDAO.ALTERACAO) &&
                (entidadeNova.getTurno().equals(entidadeVelha.getTurno())) )
                return;
            String query = " SELECT DISTINCT 1 FROM LY_TURNO WHERE  LY_TURNO.TURNO = :turno ";
            Map<String,Object> params = new HashMap<String,Object>();
            params.put("turno",entidadeNova.getTurno());        
            if (!getRepositorio().existeRegistroSql(query.toString(),params))
                throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_conselho_classe.cadastro.")).append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.turno.associado.a.conselhoclasse").toString()));
        } 
   }
    /**
     * Runs the seven reference checks in a fixed order, and the first failure throws. So a row
     * with both a bad curriculo and a bad curso reports only the curriculo message.
     */
    @Override
    protected void validarForeignKey(Ly_conselho_classe entidadeVelha, Ly_conselho_classe entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkConsClasseCurr(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkConsClasseCurso(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkConsClasseGrdSerie(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkConsClassePerLet(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkConsClasseSerie(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkConsClasseTipoCur(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkConsClasseTurno(entidadeVelha, entidadeNova, operacao);
    }
    /**
     * Blocks removal while any LY_DOCENTES_CONS_CLASSE row refers to this id. Other operations
     * pass untouched.
     */
    protected void validarReferenceFkDocConsClasseCons(Ly_conselho_classe entidadeVelha, Ly_conselho_classe entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The old entity is used because on removal it holds the stored id.
            String query = " SELECT DISTINCT 1 FROM LY_DOCENTES_CONS_CLASSE WHERE  LY_DOCENTES_CONS_CLASSE.ID_CONSELHO_CLASSE = :id_conselho_classe ";
            Map<String,Object> params = new HashMap<String,Object>();
            params.put("id_conselho_classe",entidadeVelha.getId_conselho_classe());        
            // The logic is the reverse of the foreign-key checks: finding a row is the failure
            // case here.
            if (getRepositorio().existeRegistroSql(query.toString(),params))
                throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_conselho_classe.cadastro.")).append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.conselhoclasse.associado.a.docentesconsclasse").toString()));
        } 
   }
    /**
     * Delegates to the single reverse-reference check this table has.
     */
    @Override
    protected void validarReferencias(Ly_conselho_classe entidadeVelha, Ly_conselho_classe entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkDocConsClasseCons(entidadeVelha, entidadeNova, operacao);
    }

	/**
	 * Runs the optional pre-insert procedure and copies the values it returns into entidade. It
	 * returns the procedure's message from parameter 1, or null when the procedure does not exist.
	 */
	@Override
	@SuppressWarnings("null")
	protected String executePrI( Ly_conselho_classe entidade )
  {
     // When existeEP reports no such procedure, null is returned before any connection or
     // statement is touched.
     if (!existeEP("a_APrI_LY_CONSELHO_CLASSE"))
        return null;

     // The connection belongs to the repository. try-with-resources below closes only the
     // statement, so the connection stays open.
     Connection conn = getRepositorio().getConnection();

     String erro = "";

     // Ten placeholders: one message slot plus the nine columns.
     try (CallableStatement stmt = conn.prepareCall( "{call a_APrI_LY_CONSELHO_CLASSE(?,?,?,?,?,?,?,?,?,?)}" )) {
        //parametro para retorno de mensagem do executavel
        // Parameter 1 is sent as null and registered below as the output message. Parameters 2 to
        // 10 follow the column order of getDefinicaoColunas and are registered as outputs too, so
        // the procedure may rewrite any field.
        stmt.setString(1,null);
      
      	// Numeric fields go in as BigDecimal. A null field is passed as null so the procedure
      	// receives SQL NULL instead of zero.
      	stmt.setBigDecimal(2, (entidade.getId_conselho_classe() != null) ? new java.math.BigDecimal(entidade.getId_conselho_classe()) : null);
      	stmt.setBigDecimal(3, (entidade.getAno() != null) ? new java.math.BigDecimal(entidade.getAno()) : null);
      	stmt.setBigDecimal(4, (entidade.getPeriodo() != null) ? new java.math.BigDecimal(entidade.getPeriodo()) : null);
      	stmt.setString(5,entidade.getTipo_curso());
      	stmt.setString(6,entidade.getCurso());
      	stmt.setString(7,entidade.getTurno());
      	stmt.setString(8,entidade.getCurriculo());
      	stmt.setBigDecimal(9, (entidade.getSerie() != null) ? new java.math.BigDecimal(entidade.getSerie()) : null);
      	stmt.setBigDecimal(10, (entidade.getGrade_id() != null) ? new java.math.BigDecimal(entidade.getGrade_id()) : null);
            // Registering outputs after the inputs are set makes positions 2 to 10 in-out, NUMERIC
            // for numbers and VARCHAR for codes. This matches the tipoColuna grouping.
            stmt.registerOutParameter(1,Types.VARCHAR);
  		  stmt.registerOutParameter(2,Types.NUMERIC); 
  		  stmt.registerOutParameter(3,Types.NUMERIC); 
  		  stmt.registerOutParameter(4,Types.NUMERIC); 
  		  stmt.registerOutParameter(5,Types.VARCHAR); 
  		  stmt.registerOutParameter(6,Types.VARCHAR); 
  		  stmt.registerOutParameter(7,Types.VARCHAR); 
  		  stmt.registerOutParameter(8,Types.VARCHAR); 
  		  stmt.registerOutParameter(9,Types.NUMERIC); 
  		  stmt.registerOutParameter(10,Types.NUMERIC); 
        // All reads of output values below must come after execute, or the driver has nothing to
        // return.
        stmt.execute();
        //retorno de mensagem do executavel
        erro = stmt.getString(1);
        //valores para transferencia de volta ao objeto
      	entidade.setId_conselho_classe(stmt.getLong(2));
      	// ano and periodo are read with getShort and getByte to match what their setters accept.
      	entidade.setAno(stmt.getShort(3));
      	entidade.setPeriodo(stmt.getByte(4));
      	entidade.setTipo_curso(stmt.getString(5));
      	entidade.setCurso(stmt.getString(6));
      	entidade.setTurno(stmt.getString(7));
      	entidade.setCurriculo(stmt.getString(8));
      	// Reading getObject first keeps SQL NULL as null for serie and grade_id. This is needed
      	// because JDBC getShort and getLong return 0 for NULL.
      	entidade.setSerie(stmt.getObject(9) == null ? null : stmt.getShort(9));
      	entidade.setGrade_id(stmt.getObject(10) == null ? null : stmt.getLong(10));
      

        // The message may be null if the procedure leaves parameter 1 unset, which replaces the
        // initial empty string.
        return erro;
     }
     catch (java.sql.SQLException e)
     {
        // Any SQLException from preparing, binding or executing is rethrown as
        // TechneApplicationException, carrying only the driver's message text.
        if( e.getErrorCode() > 50000 )
        	throw new TechneApplicationException(e.getMessage());
        else
     	    throw new TechneApplicationException(e.getMessage());
     }
 }


        
 	/**
 	 * Runs the optional post-insert procedure with the same ten parameters as the pre-insert call.
 	 * It returns the message, or null when the procedure is absent.
 	 */
 	@Override
 	@SuppressWarnings("null")
 	protected String executePoI( Ly_conselho_classe entidade )
  {
     // The procedure's existence is checked by name before any database work.
     if (!existeEP("a_APoI_LY_CONSELHO_CLASSE"))
        return null;

     Connection conn = getRepositorio().getConnection();

     String erro = "";

     try (CallableStatement stmt = conn.prepareCall( "{call a_APoI_LY_CONSELHO_CLASSE(?,?,?,?,?,?,?,?,?,?)}" )) {
        //parametro para retorno de mensagem do executavel
        stmt.setString(1,null);
      
      	stmt.setBigDecimal(2, (entidade.getId_conselho_classe() != null) ? new java.math.BigDecimal(entidade.getId_conselho_classe()) : null);
      	stmt.setBigDecimal(3, (entidade.getAno() != null) ? new java.math.BigDecimal(entidade.getAno()) : null);
      	stmt.setBigDecimal(4, (entidade.getPeriodo() != null) ? new java.math.BigDecimal(entidade.getPeriodo()) : null);
      	stmt.setString(5,entidade.getTipo_curso());
      	stmt.setString(6,entidade.getCurso());
      	stmt.setString(7,entidade.getTurno());
      	stmt.setString(8,entidade.getCurriculo());
      	stmt.setBigDecimal(9, (entidade.getSerie() != null) ? new java.math.BigDecimal(entidade.getSerie()) : null);
      	stmt.setBigDecimal(10, (entidade.getGrade_id() != null) ? new java.math.BigDecimal(entidade.getGrade_id()) : null);
            // Only the message slot is an output here, so the procedure cannot change entidade.
            stmt.registerOutParameter(1,Types.VARCHAR);
 
        // The statement is closed by the try block right after the message is read.
        stmt.execute();
        //retorno de mensagem do executavel
        erro = stmt.getString(1);
      

        return erro;
     }
     catch (java.sql.SQLException e)
     {
        if( e.getErrorCode() > 50000 )
        	throw new TechneApplicationException(e.getMessage());
        else
     	    throw new TechneApplicationException(e.getMessage());
     }
 }


        
 	/**
 	 * Runs the optional pre-update procedure with 19 parameters: message, then the nine old
 	 * columns, then the nine new columns. Note that the Java argument order is new then old, while
 	 * the procedure receives old first.
 	 */
 	@Override
 	@SuppressWarnings("null")
 	protected String executePrU( Ly_conselho_classe entidadeNova, Ly_conselho_classe entidadeVelha )
  {
     if (!existeEP("a_APrU_LY_CONSELHO_CLASSE"))
        return null;

     Connection conn = getRepositorio().getConnection();

     String erro = "";

     // Nineteen placeholders: 1 for the message, 2 to 10 for the stored row, 11 to 19 for the
     // replacement values.
     try (CallableStatement stmt = conn.prepareCall( "{call a_APrU_LY_CONSELHO_CLASSE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {
        //parametro para retorno de mensagem do executavel
        stmt.setString(1,null);
      
      	// Positions 2 to 10 carry entidadeVelha and are input only, so the procedure cannot change
      	// the old entity.
      	stmt.setBigDecimal(2, (entidadeVelha.getId_conselho_classe() != null) ? new java.math.BigDecimal(entidadeVelha.getId_conselho_classe()) : null);
      	stmt.setBigDecimal(3, (entidadeVelha.getAno() != null) ? new java.math.BigDecimal(entidadeVelha.getAno()) : null);
      	stmt.setBigDecimal(4, (entidadeVelha.getPeriodo() != null) ? new java.math.BigDecimal(entidadeVelha.getPeriodo()) : null);
      	stmt.setString(5,entidadeVelha.getTipo_curso());
      	stmt.setString(6,entidadeVelha.getCurso());
      	stmt.setString(7,entidadeVelha.getTurno());
      	stmt.setString(8,entidadeVelha.getCurriculo());
      	stmt.setBigDecimal(9, (entidadeVelha.getSerie() != null) ? new java.math.BigDecimal(entidadeVelha.getSerie()) : null);
      	stmt.setBigDecimal(10, (entidadeVelha.getGrade_id() != null) ? new java.math.BigDecimal(entidadeVelha.getGrade_id()) : null);
      	// Positions 11 to 19 carry entidadeNova in the same column order as getDefinicaoColunas.
      	stmt.setBigDecimal(11, (entidadeNova.getId_conselho_classe() != null) ? new java.math.BigDecimal(entidadeNova.getId_conselho_classe()) : null);
      	stmt.setBigDecimal(12, (entidadeNova.getAno() != null) ? new java.math.BigDecimal(entidadeNova.getAno()) : null);
      	stmt.setBigDecimal(13, (entidadeNova.getPeriodo() != null) ? new java.math.BigDecimal(entidadeNova.getPeriodo()) : null);
      	stmt.setString(14,entidadeNova.getTipo_curso());
      	stmt.setString(15,entidadeNova.getCurso());
      	stmt.setString(16,entidadeNova.getTurno());
      	stmt.setString(17,entidadeNova.getCurriculo());
      	stmt.setBigDecimal(18, (entidadeNova.getSerie() != null) ? new java.math.BigDecimal(entidadeNova.getSerie()) : null);
      	stmt.setBigDecimal(19, (entidadeNova.getGrade_id() != null) ? new java.math.BigDecimal(entidadeNova.getGrade_id()) : null);
            // Only the new-value positions 11 to 19 are registered as outputs, so only
            // entidadeNova is rewritten after the call.
            stmt.registerOutParameter(1,Types.VARCHAR);
  		  stmt.registerOutParameter(11,Types.NUMERIC); 
  		  stmt.registerOutParameter(12,Types.NUMERIC); 
  		  stmt.registerOutParameter(13,Types.NUMERIC); 
  		  stmt.registerOutParameter(14,Types.VARCHAR); 
  		  stmt.registerOutParameter(15,Types.VARCHAR); 
  		  stmt.registerOutParameter(16,Types.VARCHAR); 
  		  stmt.registerOutParameter(17,Types.VARCHAR); 
  		  stmt.registerOutParameter(18,Types.NUMERIC); 
  		  stmt.registerOutParameter(19,Types.NUMERIC); 
        stmt.execute();
        //retorno de mensagem do executavel
        erro = stmt.getString(1);
        //valores para transferencia de volta ao objeto
      	entidadeNova.setId_conselho_classe(stmt.getLong(11));
      	// Values are copied back field by field, so anything the procedure changes in positions 11
      	// to 19 replaces what the caller set.
      	entidadeNova.setAno(stmt.getShort(12));
      	entidadeNova.setPeriodo(stmt.getByte(13));
      	entidadeNova.setTipo_curso(stmt.getString(14));
      	entidadeNova.setCurso(stmt.getString(15));
      	entidadeNova.setTurno(stmt.getString(16));
      	entidadeNova.setCurriculo(stmt.getString(17));
      	// Same null-keeping read as in the pre-insert call, at the shifted positions 18 and 19.
      	entidadeNova.setSerie(stmt.getObject(18) == null ? null : stmt.getShort(18));
      	entidadeNova.setGrade_id(stmt.getObject(19) == null ? null : stmt.getLong(19));
      

        return erro;
     }
     catch (java.sql.SQLException e)
     {
        if( e.getErrorCode() > 50000 )
        	throw new TechneApplicationException(e.getMessage());
        else
     	    throw new TechneApplicationException(e.getMessage());
     }
 }


        
 	/**
 	 * Runs the optional post-update procedure with the same 19 inputs as the pre-update call, and
 	 * returns the message or null.
 	 */
 	@Override
 	@SuppressWarnings("null")
 	protected String executePoU( Ly_conselho_classe entidadeNova, Ly_conselho_classe entidadeVelha )
  {
     if (!existeEP("a_APoU_LY_CONSELHO_CLASSE"))
        return null;

     Connection conn = getRepositorio().getConnection();

     String erro = "";

     try (CallableStatement stmt = conn.prepareCall( "{call a_APoU_LY_CONSELHO_CLASSE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {
        //parametro para retorno de mensagem do executavel
        stmt.setString(1,null);
      
      	stmt.setBigDecimal(2, (entidadeVelha.getId_conselho_classe() != null) ? new java.math.BigDecimal(entidadeVelha.getId_conselho_classe()) : null);
      	stmt.setBigDecimal(3, (entidadeVelha.getAno() != null) ? new java.math.BigDecimal(entidadeVelha.getAno()) : null);
      	stmt.setBigDecimal(4, (entidadeVelha.getPeriodo() != null) ? new java.math.BigDecimal(entidadeVelha.getPeriodo()) : null);
      	stmt.setString(5,entidadeVelha.getTipo_curso());
      	stmt.setString(6,entidadeVelha.getCurso());
      	stmt.setString(7,entidadeVelha.getTurno());
      	stmt.setString(8,entidadeVelha.getCurriculo());
      	stmt.setBigDecimal(9, (entidadeVelha.getSerie() != null) ? new java.math.BigDecimal(entidadeVelha.getSerie()) : null);
      	stmt.setBigDecimal(10, (entidadeVelha.getGrade_id() != null) ? new java.math.BigDecimal(entidadeVelha.getGrade_id()) : null);
      	stmt.setBigDecimal(11, (entidadeNova.getId_conselho_classe() != null) ? new java.math.BigDecimal(entidadeNova.getId_conselho_classe()) : null);
      	stmt.setBigDecimal(12, (entidadeNova.getAno() != null) ? new java.math.BigDecimal(entidadeNova.getAno()) : null);
      	stmt.setBigDecimal(13, (entidadeNova.getPeriodo() != null) ? new java.math.BigDecimal(entidadeNova.getPeriodo()) : null);
      	stmt.setString(14,entidadeNova.getTipo_curso());
      	stmt.setString(15,entidadeNova.getCurso());
      	stmt.setString(16,entidadeNova.getTurno());
      	stmt.setString(17,entidadeNova.getCurriculo());
      	stmt.setBigDecimal(18, (entidadeNova.getSerie() != null) ? new java.math.BigDecimal(entidadeNova.getSerie()) : null);
      	stmt.setBigDecimal(19, (entidadeNova.getGrade_id() != null) ? new java.math.BigDecimal(entidadeNova.getGrade_id()) : null);
            // Only the message is registered as output, so neither entity is changed by this call.
            stmt.registerOutParameter(1,Types.VARCHAR);
 
        stmt.execute();
        //retorno de mensagem do executavel
        erro = stmt.getString(1);
      

        return erro;
     }
     catch (java.sql.SQLException e)
     {
        if( e.getErrorCode() > 50000 )
        	throw new TechneApplicationException(e.getMessage());
        else
     	    throw new TechneApplicationException(e.getMessage());
     }
 }


        
 	/**
 	 * Runs the optional pre-delete procedure with the same ten-parameter layout as the pre-insert
 	 * call. It copies returned values into entidade and returns the message, or null when the
 	 * procedure is absent.
 	 */
 	@Override
 	@SuppressWarnings("null")
 	protected String executePrD( Ly_conselho_classe entidade )
  {
     if (!existeEP("a_APrD_LY_CONSELHO_CLASSE"))
        return null;

     Connection conn = getRepositorio().getConnection();

     String erro = "";

     try (CallableStatement stmt = conn.prepareCall( "{call a_APrD_LY_CONSELHO_CLASSE(?,?,?,?,?,?,?,?,?,?)}" )) {
        //parametro para retorno de mensagem do executavel
        stmt.setString(1,null);
      
      	stmt.setBigDecimal(2, (entidade.getId_conselho_classe() != null) ? new java.math.BigDecimal(entidade.getId_conselho_classe()) : null);
      	stmt.setBigDecimal(3, (entidade.getAno() != null) ? new java.math.BigDecimal(entidade.getAno()) : null);
      	stmt.setBigDecimal(4, (entidade.getPeriodo() != null) ? new java.math.BigDecimal(entidade.getPeriodo()) : null);
      	stmt.setString(5,entidade.getTipo_curso());
      	stmt.setString(6,entidade.getCurso());
      	stmt.setString(7,entidade.getTurno());
      	stmt.setString(8,entidade.getCurriculo());
      	stmt.setBigDecimal(9, (entidade.getSerie() != null) ? new java.math.BigDecimal(entidade.getSerie()) : null);
      	stmt.setBigDecimal(10, (entidade.getGrade_id() != null) ? new java.math.BigDecimal(entidade.getGrade_id()) : null);
            // As in the pre-insert call, positions 2 to 10 are in-out, so a delete procedure may
            // rewrite the entity's fields.
            stmt.registerOutParameter(1,Types.VARCHAR);
  		  stmt.registerOutParameter(2,Types.NUMERIC); 
  		  stmt.registerOutParameter(3,Types.NUMERIC); 
  		  stmt.registerOutParameter(4,Types.NUMERIC); 
  		  stmt.registerOutParameter(5,Types.VARCHAR); 
  		  stmt.registerOutParameter(6,Types.VARCHAR); 
  		  stmt.registerOutParameter(7,Types.VARCHAR); 
  		  stmt.registerOutParameter(8,Types.VARCHAR); 
  		  stmt.registerOutParameter(9,Types.NUMERIC); 
  		  stmt.registerOutParameter(10,Types.NUMERIC); 
        stmt.execute();
        //retorno de mensagem do executavel
        erro = stmt.getString(1);
        //valores para transferencia de volta ao objeto
      	entidade.setId_conselho_classe(stmt.getLong(2));
      	// ano and periodo come back through getShort and getByte, the same reads the insert path
      	// uses.
      	entidade.setAno(stmt.getShort(3));
      	entidade.setPeriodo(stmt.getByte(4));
      	entidade.setTipo_curso(stmt.getString(5));
      	entidade.setCurso(stmt.getString(6));
      	entidade.setTurno(stmt.getString(7));
      	entidade.setCurriculo(stmt.getString(8));
      	// The getObject test keeps a NULL serie or grade_id as null instead of 0.
      	entidade.setSerie(stmt.getObject(9) == null ? null : stmt.getShort(9));
      	entidade.setGrade_id(stmt.getObject(10) == null ? null : stmt.getLong(10));
      

        return erro;
     }
     catch (java.sql.SQLException e)
     {
        if( e.getErrorCode() > 50000 )
        	throw new TechneApplicationException(e.getMessage());
        else
     	    throw new TechneApplicationException(e.getMessage());
     }
 }


        
 	/**
 	 * Runs the optional post-delete procedure with the ten-parameter layout. It returns only the
 	 * message and leaves entidade unchanged.
 	 */
 	@Override
 	@SuppressWarnings("null")
 	protected String executePoD( Ly_conselho_classe entidade )
  {
     if (!existeEP("a_APoD_LY_CONSELHO_CLASSE"))
        return null;

     Connection conn = getRepositorio().getConnection();

     String erro = "";

     try (CallableStatement stmt = conn.prepareCall( "{call a_APoD_LY_CONSELHO_CLASSE(?,?,?,?,?,?,?,?,?,?)}" )) {
        //parametro para retorno de mensagem do executavel
        stmt.setString(1,null);
      
      	stmt.setBigDecimal(2, (entidade.getId_conselho_classe() != null) ? new java.math.BigDecimal(entidade.getId_conselho_classe()) : null);
      	stmt.setBigDecimal(3, (entidade.getAno() != null) ? new java.math.BigDecimal(entidade.getAno()) : null);
      	stmt.setBigDecimal(4, (entidade.getPeriodo() != null) ? new java.math.BigDecimal(entidade.getPeriodo()) : null);
      	stmt.setString(5,entidade.getTipo_curso());
      	stmt.setString(6,entidade.getCurso());
      	stmt.setString(7,entidade.getTurno());
      	stmt.setString(8,entidade.getCurriculo());
      	stmt.setBigDecimal(9, (entidade.getSerie() != null) ? new java.math.BigDecimal(entidade.getSerie()) : null);
      	stmt.setBigDecimal(10, (entidade.getGrade_id() != null) ? new java.math.BigDecimal(entidade.getGrade_id()) : null);
            // Only the message slot is an output, unlike in the pre-delete call.
            stmt.registerOutParameter(1,Types.VARCHAR);
 
        stmt.execute();
        //retorno de mensagem do executavel
        erro = stmt.getString(1);
      

        // Returns the procedure's message, which may be null if the procedure leaves parameter 1
        // unset.
        return erro;
     }
     catch (java.sql.SQLException e)
     {
        if( e.getErrorCode() > 50000 )
        	throw new TechneApplicationException(e.getMessage());
        else
     	    throw new TechneApplicationException(e.getMessage());
     }
 }


}
