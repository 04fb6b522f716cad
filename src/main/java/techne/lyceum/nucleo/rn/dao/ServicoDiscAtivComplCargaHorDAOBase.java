/*
 * Supplies the table-specific rules that ServicoDAO applies to LY_DISC_ATIV_COMPL_CARGA_HOR rows:
 * the table name, nine column descriptors, and overrides for validation and for optional database
 * procedures. The validation overrides check required fields and sizes on the entity or entities
 * an operation uses. They also require the primary key to exist on removal and update, and require
 * referenced rows to exist in LY_ATIV_COMPL_CARGA_HOR, LY_DISCIPLINA and LY_PERIODO_LETIVO. Every
 * validation failure throws a LyceumException whose text comes from getErrorMessage, which prefers
 * a MensagemLyceum entry and otherwise uses a built-in Portuguese sentence. The execute methods
 * call procedures named after the table only when existeEP reports them present. Some copy the
 * procedure's output values back into the entity; others only return its error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_disc_ativ_compl_carga_hor;

/**
 * Abstract, so it is used through a subclass; every override here works on the
 * Ly_disc_ativ_compl_carga_hor entity type given to ServicoDAO.
 */
abstract public class ServicoDiscAtivComplCargaHorDAOBase extends ServicoDAO<Ly_disc_ativ_compl_carga_hor>
{
    /**
     * Returned as a literal; the procedure names in the execute methods repeat this table name, so
     * a rename has to change both places.
     */
    public String getTabela(){return "LY_DISC_ATIV_COMPL_CARGA_HOR";}

    /**
     * Builds a new list on each call with one descriptor per column, in the order ID, ANO,
     * SEMESTRE, DISCIPLINA, TURMA, CURSO, TURNO, CURRICULO, TIPO_ATIV_COMPL, each holding
     * nomeColuna, tipoColuna and tamanhoColuna. The sizes given here (ID 15, ANO 4, SEMESTRE 2,
     * the code columns 20) are the same limits validarTamanhoCampos enforces, so the two have to
     * be changed together.
     */
    public List<DataMap> getDefinicaoColunas(){
        List<DataMap> listaColunas = new ArrayList<>();

			// ID holds a Long on the entity; a Long can print up to 19 digits plus a sign, so the
			// size 15 is a tighter limit that validarTamanhoCampos checks on the printed text.
			DataMap id = new DataMap();
			id.put("nomeColuna","ID");
            id.put("tipoColuna","T_NUMERO_GRANDE");
			id.put("tamanhoColuna",15);
			listaColunas.add(id);

			// ANO is a Short on the entity; together with SEMESTRE it forms the period key looked
			// up in LY_PERIODO_LETIVO.
			DataMap ano = new DataMap();
			ano.put("nomeColuna","ANO");
            ano.put("tipoColuna","T_ANO");
			ano.put("tamanhoColuna",4);
			listaColunas.add(ano);

			// SEMESTRE is a Byte on the entity and is matched against LY_PERIODO_LETIVO.PERIODO in
			// the period reference check.
			DataMap semestre = new DataMap();
			semestre.put("nomeColuna","SEMESTRE");
            semestre.put("tipoColuna","T_SEMESTRE2");
			semestre.put("tamanhoColuna",2);
			listaColunas.add(semestre);

			// DISCIPLINA is required by validarNull and must exist in LY_DISCIPLINA on insertion,
			// or on alteration when its value changes.
			DataMap disciplina = new DataMap();
			disciplina.put("nomeColuna","DISCIPLINA");
            disciplina.put("tipoColuna","T_CODIGO");
			disciplina.put("tamanhoColuna",20);
			listaColunas.add(disciplina);

			// TURMA is the one code column that validarNull does not require, and no reference
			// check uses it, so it may be null on every operation.
			DataMap turma = new DataMap();
			turma.put("nomeColuna","TURMA");
            turma.put("tipoColuna","T_CODIGO");
			turma.put("tamanhoColuna",20);
			listaColunas.add(turma);

			DataMap curso = new DataMap();
			curso.put("nomeColuna","CURSO");
            curso.put("tipoColuna","T_CODIGO");
			curso.put("tamanhoColuna",20);
			listaColunas.add(curso);

			DataMap turno = new DataMap();
			turno.put("nomeColuna","TURNO");
            turno.put("tipoColuna","T_CODIGO");
			turno.put("tamanhoColuna",20);
			listaColunas.add(turno);

			DataMap curriculo = new DataMap();
			curriculo.put("nomeColuna","CURRICULO");
            curriculo.put("tipoColuna","T_CODIGO");
			curriculo.put("tamanhoColuna",20);
			listaColunas.add(curriculo);

			// Together with CURSO, TURNO and CURRICULO, this column forms the four-part key that
			// must match a row in LY_ATIV_COMPL_CARGA_HOR.
			DataMap tipo_ativ_compl = new DataMap();
			tipo_ativ_compl.put("nomeColuna","TIPO_ATIV_COMPL");
            tipo_ativ_compl.put("tipoColuna","T_CODIGO");
			tipo_ativ_compl.put("tamanhoColuna",20);
			listaColunas.add(tipo_ativ_compl);

        return listaColunas;
    }

    // Uses the configured message when one exists for the key, otherwise the built-in default text.
    public String getErrorMessage(String chave) {
                        // A configured text is detected by comparing MensagemLyceum.get(chave)
                        // with the key itself: any result that differs from the key is returned,
                        // and on that path the lookup runs twice. Example: for the id key, if the
                        // lookup returns the key unchanged, the method returns "Campo id não
                        // informado." instead.
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.id.nao.informado")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.id.nao.informado")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.id.nao.informado");
            	return "Campo id não informado.";
            }
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.id.nao.permitido")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.id.nao.permitido")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.id.nao.permitido");
            	return "Tamanho do campo id não permitido.";
            }
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.ano.nao.permitido")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.ano.nao.permitido")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.ano.nao.permitido");
            	return "Tamanho do campo ano não permitido.";
            }
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.semestre.nao.permitido")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.semestre.nao.permitido")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.semestre.nao.permitido");
            	return "Tamanho do campo semestre não permitido.";
            }
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.disciplina.nao.informado")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.disciplina.nao.informado")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.disciplina.nao.informado");
            	return "Campo disciplina não informado.";
            }
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.disciplina.nao.permitido")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.disciplina.nao.permitido")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.disciplina.nao.permitido");
            	return "Tamanho do campo disciplina não permitido.";
            }
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.turma.nao.permitido")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.turma.nao.permitido")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.turma.nao.permitido");
            	return "Tamanho do campo turma não permitido.";
            }
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.curso.nao.informado")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.curso.nao.informado")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.curso.nao.informado");
            	return "Campo curso não informado.";
            }
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.curso.nao.permitido")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.curso.nao.permitido")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.curso.nao.permitido");
            	return "Tamanho do campo curso não permitido.";
            }
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.turno.nao.informado")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.turno.nao.informado")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.turno.nao.informado");
            	return "Campo turno não informado.";
            }
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.turno.nao.permitido")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.turno.nao.permitido")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.turno.nao.permitido");
            	return "Tamanho do campo turno não permitido.";
            }
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.curriculo.nao.informado")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.curriculo.nao.informado")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.curriculo.nao.informado");
            	return "Campo curriculo não informado.";
            }
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.curriculo.nao.permitido")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.curriculo.nao.permitido")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.curriculo.nao.permitido");
            	return "Tamanho do campo curriculo não permitido.";
            }
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.tipo_ativ_compl.nao.informado")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.tipo_ativ_compl.nao.informado")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.tipo_ativ_compl.nao.informado");
            	return "Campo tipo_ativ_compl não informado.";
            }
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.tipo_ativ_compl.nao.permitido")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.tipo_ativ_compl.nao.permitido")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.tipo_ativ_compl.nao.permitido");
            	return "Tamanho do campo tipo_ativ_compl não permitido.";
            }
                        // Raised by validarPrimaryKey, both when a removed row's key is missing
                        // and when an altered row's new key is not found.
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.discativcomplcargahor.nao.cadastrado")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.discativcomplcargahor.nao.cadastrado")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.discativcomplcargahor.nao.cadastrado");
            	return "DiscAtivComplCargaHor não cadastrado.";
            }
                        if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.discativcomplcargahor.ja.cadastrado")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.discativcomplcargahor.ja.cadastrado")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.discativcomplcargahor.ja.cadastrado");
            	return "DiscAtivComplCargaHor já cadastrado.";
            }
                          // Callers do not write the insertion and alteration keys below out in
                          // full; the reference checks assemble them from the lowercased operation
                          // name, so these literals must keep exactly this spelling to be
                          // recognised.
                          if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.insercao.nao.permitida.nao.existe.ativcomplcargahor.associado.a.discativcomplcargahor")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.insercao.nao.permitida.nao.existe.ativcomplcargahor.associado.a.discativcomplcargahor")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.insercao.nao.permitida.nao.existe.ativcomplcargahor.associado.a.discativcomplcargahor");
            	return "Inserção não permitida: não existe AtivComplCargaHor associado a DiscAtivComplCargaHor.";
            }
                          if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.alteracao.nao.permitida.nao.existe.ativcomplcargahor.associado.a.discativcomplcargahor")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.alteracao.nao.permitida.nao.existe.ativcomplcargahor.associado.a.discativcomplcargahor")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.alteracao.nao.permitida.nao.existe.ativcomplcargahor.associado.a.discativcomplcargahor");
            	return "Alteração não permitida: não existe AtivComplCargaHor associado a DiscAtivComplCargaHor.";
            }
                          if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.discativcomplcargahor")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.discativcomplcargahor")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.discativcomplcargahor");
            	return "Inserção não permitida: não existe Disciplina associado a DiscAtivComplCargaHor.";
            }
                          if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.discativcomplcargahor")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.discativcomplcargahor")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.discativcomplcargahor");
            	return "Alteração não permitida: não existe Disciplina associado a DiscAtivComplCargaHor.";
            }
                          if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.discativcomplcargahor")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.discativcomplcargahor")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.discativcomplcargahor");
            	return "Inserção não permitida: não existe PeriodoLetivo associado a DiscAtivComplCargaHor.";
            }
                          if (chave
                .equals("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.discativcomplcargahor")) {
                	if (!chave
                    .equals(MensagemLyceum
                            .get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.discativcomplcargahor")))
									return MensagemLyceum
    							.get("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.discativcomplcargahor");
            	return "Alteração não permitida: não existe PeriodoLetivo associado a DiscAtivComplCargaHor.";
            }
            // Any key not listed, including one assembled from an operation name other than
            // insercao or alteracao, comes back unchanged as the message text.
            return chave;
    }
    
    /**
     * Throws on the first missing field in the order id, disciplina, curso, turno, curriculo,
     * tipo_ativ_compl, as judged by Validacoes.ehNullOuVazio. The id is only required when
     * validaIdentity is true; ano, semestre and turma are never checked here. Example: an entity
     * whose disciplina and curso are both missing fails on disciplina alone.
     */
    protected void validarNull(Ly_disc_ativ_compl_carga_hor entidade, boolean validaIdentity) {

        // Both conditions must hold, so with validaIdentity false a missing id passes.
        if ((Validacoes.ehNullOuVazio(entidade.getId())) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.id.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.disciplina.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.curso.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.turno.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getCurriculo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.curriculo.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getTipo_ativ_compl())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.campo.tipo_ativ_compl.nao.informado"));
        }

    }

    /**
     * Rejects values whose text form is longer than the column size; null fields are skipped, so
     * missing values are left to validarNull. Numbers are measured through toString, so a minus
     * sign counts as a character.
     */
    protected void validarTamanhoCampos(Ly_disc_ativ_compl_carga_hor entidade) {
        // Example: 123456789012345 (15 digits) passes; 1234567890123456 (16 digits) throws, and so
        // does a negative id with 15 digits, because the sign makes 16 characters.
        if(entidade.getId() != null &&  entidade.getId().toString().length() >15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.id.nao.permitido"));
        }

        // Example: ano 2024 prints as "2024", 4 characters, and passes; 12345 prints as 5
        // characters and throws.
        if(entidade.getAno() != null &&  entidade.getAno().toString().length() >4) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.ano.nao.permitido"));
        }

        // Semestre is a Byte, so only values from -9 to 99 fit in 2 characters; 100 to 127 and -10
        // to -128 throw.
        if(entidade.getSemestre() != null &&  entidade.getSemestre().toString().length() >2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.semestre.nao.permitido"));
        }

        // String fields are compared by char length: exactly 20 passes, 21 throws.
        if(entidade.getDisciplina() != null &&  entidade.getDisciplina().length() >20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }

        if(entidade.getTurma() != null &&  entidade.getTurma().length() >20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.turma.nao.permitido"));
        }

        if(entidade.getCurso() != null &&  entidade.getCurso().length() >20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.curso.nao.permitido"));
        }

        if(entidade.getTurno() != null &&  entidade.getTurno().length() >20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.turno.nao.permitido"));
        }

        if(entidade.getCurriculo() != null &&  entidade.getCurriculo().length() >20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.curriculo.nao.permitido"));
        }

        if(entidade.getTipo_ativ_compl() != null &&  entidade.getTipo_ativ_compl().length() >20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.tamanho.campo.tipo_ativ_compl.nao.permitido"));
        }

    }

    /**
     * Chooses which entity to check by operation. Insertion checks only the new one and allows a
     * missing id, removal checks only the old one, and alteration checks both with the id
     * required. Any other operation value passes without checks. In alteration the new entity is
     * checked first, so its errors are reported before any in the old entity.
     */
    @Override
    protected void validarCampos(Ly_disc_ativ_compl_carga_hor entidadeVelha, final Ly_disc_ativ_compl_carga_hor entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Removal requires the old entity's key to be present and found; a null key fails the same way
     * as an unknown one. Alteration checks the new entity's key only when it is non-null, so a
     * null key passes here. Insertion is not checked by this method.
     */
    @Override
    protected void validarPrimaryKey(final Ly_disc_ativ_compl_carga_hor entidadeVelha, Ly_disc_ativ_compl_carga_hor entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_disc_ativ_compl_carga_hor.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.discativcomplcargahor.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_disc_ativ_compl_carga_hor.class)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.discativcomplcargahor.nao.cadastrado"));
        }
        }
    }

        /**
         * Requires LY_ATIV_COMPL_CARGA_HOR to have a row matching the new curriculo, turno,
         * tipo_ativ_compl and curso on insertion and alteration; removal is not checked.
         * Disciplina, turma, ano and semestre play no part in this match.
         */
        protected void validarForeignKeyFkLyDiscAtivComplCargaHorLyAtivComplCargaHor(Ly_disc_ativ_compl_carga_hor entidadeVelha, Ly_disc_ativ_compl_carga_hor entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // If any of the four parts is null there is nothing to match, so the reference is
            // accepted without a query.
            if (entidadeNova.getCurriculo() == null|| entidadeNova.getTurno() == null|| entidadeNova.getTipo_ativ_compl() == null|| entidadeNova.getCurso() == null) {
                return;
            }

            // On update, skip the check when the referenced key is unchanged.
            if (operacao == OperacaoDAO.ALTERACAO) {
                // All four parts must be equal to skip; a null part in the old entity makes equals
                // false, so the query runs.
                if ((entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()))
                        && (entidadeNova.getTurno().equals(entidadeVelha.getTurno()))
                        && (entidadeNova.getTipo_ativ_compl().equals(entidadeVelha.getTipo_ativ_compl()))
                        && (entidadeNova.getCurso().equals(entidadeVelha.getCurso()))) {
                    return;
                }
            }

            // SELECT DISTINCT 1 only tests whether a row exists; no column value is read. The
            // values go in as named parameters rather than being joined into the SQL text.
            String query = " SELECT DISTINCT 1" +
                    " FROM LY_ATIV_COMPL_CARGA_HOR" +
                    " WHERE" +
                    "  LY_ATIV_COMPL_CARGA_HOR.CURRICULO = :curriculo" +
                    "  AND" +
                    "  LY_ATIV_COMPL_CARGA_HOR.TURNO = :turno" +
                    "  AND" +
                    "  LY_ATIV_COMPL_CARGA_HOR.TIPO_ATIV_COMPL = :tipo_ativ_compl" +
                    "  AND" +
                    "  LY_ATIV_COMPL_CARGA_HOR.CURSO = :curso" +
                    " ";

            // A fresh map per call, keyed by the names that follow ':' in the query.
            Map<String, Object> params = new HashMap<>();
            params.put("curriculo", entidadeNova.getCurriculo());
            params.put("turno", entidadeNova.getTurno());
            params.put("tipo_ativ_compl", entidadeNova.getTipo_ativ_compl());
            params.put("curso", entidadeNova.getCurso());

                    if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                        // The message key is built from the operation: when operacao.toString() is
                        // INSERCAO or ALTERACAO, lowercasing gives insercao or alteracao, matching
                        // keys listed in getErrorMessage. Example: an update to a curso with no
                        // matching row yields the key containing
                        // "alteracao.nao.permitida.nao.existe.ativcomplcargahor" and, unless
                        // configured otherwise, the text "Alteração não permitida: não existe
                        // AtivComplCargaHor associado a DiscAtivComplCargaHor."
                        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.ativcomplcargahor.associado.a.discativcomplcargahor").toString()));

            }
        }
       }

        /**
         * Same pattern with a single part: the new disciplina must exist in
         * LY_DISCIPLINA.DISCIPLINA. A null disciplina skips the check; missing-value errors come
         * only from validarNull.
         */
        protected void validarForeignKeyFkLyDiscAtivComplCargaHorLyDisc(Ly_disc_ativ_compl_carga_hor entidadeVelha, Ly_disc_ativ_compl_carga_hor entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getDisciplina() == null) {
                return;
            }

            // On update, skip the check when the referenced key is unchanged.
            if (operacao == OperacaoDAO.ALTERACAO) {
                // String.equals is case-sensitive, so changing only the letter case counts as a
                // change and triggers the lookup.
                if ((entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()))) {
                    return;
                }
            }

            String query = " SELECT DISTINCT 1" +
                    " FROM LY_DISCIPLINA" +
                    " WHERE" +
                    "  LY_DISCIPLINA.DISCIPLINA = :disciplina" +
                    " ";

            Map<String, Object> params = new HashMap<>();
            params.put("disciplina", entidadeNova.getDisciplina());

                    if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.disciplina.associado.a.discativcomplcargahor").toString()));

            }
        }
       }

        /**
         * Requires the new ano and semestre to name a row in LY_PERIODO_LETIVO, where semestre is
         * matched against the PERIODO column. If either part is null the check is skipped.
         */
        protected void validarForeignKeyFkLyDiscAtivComplCargaHorLyPer(Ly_disc_ativ_compl_carga_hor entidadeVelha, Ly_disc_ativ_compl_carga_hor entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getAno() == null|| entidadeNova.getSemestre() == null) {
                return;
            }

            // On update, skip the check when the referenced key is unchanged.
            if (operacao == OperacaoDAO.ALTERACAO) {
                // Short and Byte equals compare values, not identity; an old null part makes the
                // comparison false and the query runs.
                if ((entidadeNova.getAno().equals(entidadeVelha.getAno()))
                        && (entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()))) {
                    return;
                }
            }

            String query = " SELECT DISTINCT 1" +
                    " FROM LY_PERIODO_LETIVO" +
                    " WHERE" +
                    "  LY_PERIODO_LETIVO.ANO = :ano" +
                    "  AND" +
                    "  LY_PERIODO_LETIVO.PERIODO = :semestre" +
                    " ";

            Map<String, Object> params = new HashMap<>();
            params.put("ano", entidadeNova.getAno());
            params.put("semestre", entidadeNova.getSemestre());

                    if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_disc_ativ_compl_carga_hor.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.periodoletivo.associado.a.discativcomplcargahor").toString()));

            }
        }
       }

    
    /**
     * Runs the three reference checks in a fixed order: LY_ATIV_COMPL_CARGA_HOR, then
     * LY_DISCIPLINA, then LY_PERIODO_LETIVO. The first one to throw stops the rest, so an entity
     * with two bad references reports only the first. For removal all three return without
     * querying.
     */
    @Override
    protected void validarForeignKey(Ly_disc_ativ_compl_carga_hor entidadeVelha, final Ly_disc_ativ_compl_carga_hor entidadeNova, OperacaoDAO operacao) {
            validarForeignKeyFkLyDiscAtivComplCargaHorLyAtivComplCargaHor(entidadeVelha, entidadeNova, operacao);
            validarForeignKeyFkLyDiscAtivComplCargaHorLyDisc(entidadeVelha, entidadeNova, operacao);
            validarForeignKeyFkLyDiscAtivComplCargaHorLyPer(entidadeVelha, entidadeNova, operacao);
    }

    // Runs the optional pre-insert procedure; parameter 1 returns its error text.
    @Override
    protected String executePrI(Ly_disc_ativ_compl_carga_hor entidade) {
        // Returns null when the procedure is absent; otherwise it returns whatever text the
        // procedure puts in parameter 1. A null result can therefore mean either that nothing ran
        // or that the procedure set no error.
        String erro = null;
        // Checked before the connection is fetched or a statement prepared.
        if (!existeEP("a_APrI_LY_DISC_ATIV_COMPL_CARGA_HOR")){
            return null;
        }
        // Only the CallableStatement is closed by try-with-resources; the connection from
        // getRepositorio() is not closed here.
        Connection conn = getRepositorio().getConnection();
        erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DISC_ATIV_COMPL_CARGA_HOR(?,?,?,?,?,?,?,?,?,?)}")) {

            // Parameter 1 starts as SQL NULL and is registered below as an output so the procedure
            // can return its error text in it.
            stmt.setString(1, null);
            // Numeric fields are sent as BigDecimal, and null stays SQL NULL. Parameters 2 to 10
            // follow the column order of getDefinicaoColunas.
            stmt.setBigDecimal(2, (entidade.getId() !=null) ? new java.math.BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, (entidade.getAno() !=null) ? new java.math.BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, (entidade.getSemestre() !=null) ? new java.math.BigDecimal(entidade.getSemestre()) : null);
            stmt.setString(5, entidade.getDisciplina());
            stmt.setString(6, entidade.getTurma());
            stmt.setString(7, entidade.getCurso());
            stmt.setString(8, entidade.getTurno());
            stmt.setString(9, entidade.getCurriculo());
            stmt.setString(10, entidade.getTipo_ativ_compl());

            // Every parameter is registered as an output, making 2 to 10 in/out, so the procedure
            // may change any value it was given.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.execute();
            // The error text is returned as is; this method does not throw on it, so acting on a
            // non-empty result is left to the caller.
            erro = stmt.getString(1);

            // Replaces all entity fields with the values the procedure returned. A null id, ano or
            // semestre keeps null.
            entidade.setId(stmt.getObject(2) == null ? null : stmt.getLong(2));
            // getShort and getByte narrow the NUMERIC output. The getObject test comes first
            // because these JDBC getters return 0 for SQL NULL.
            entidade.setAno(stmt.getObject(3) == null ? null : stmt.getShort(3));
            entidade.setSemestre(stmt.getObject(4) == null ? null : stmt.getByte(4));
            entidade.setDisciplina(stmt.getString(5));
            entidade.setTurma(stmt.getString(6));
            entidade.setCurso(stmt.getString(7));
            entidade.setTurno(stmt.getString(8));
            entidade.setCurriculo(stmt.getString(9));
            entidade.setTipo_ativ_compl(stmt.getString(10));
            return erro;
        }catch (SQLException e) {
            // Any SQLException is rethrown as TechneApplicationException carrying only the
            // driver's message; the error code and the original exception are not passed on.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Sends the same ten values as executePrI but registers only parameter 1 as an output, so the
     * entity is left unchanged and only the procedure's error text comes back. Returns null when
     * a_APoI_LY_DISC_ATIV_COMPL_CARGA_HOR does not exist.
     */
    @Override
     protected String executePoI(Ly_disc_ativ_compl_carga_hor entidade) {
        String erro = null;
        if (!existeEP("a_APoI_LY_DISC_ATIV_COMPL_CARGA_HOR")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DISC_ATIV_COMPL_CARGA_HOR(?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId() !=null) ? new java.math.BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, (entidade.getAno() !=null) ? new java.math.BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, (entidade.getSemestre() !=null) ? new java.math.BigDecimal(entidade.getSemestre()) : null);
            stmt.setString(5, entidade.getDisciplina());
            stmt.setString(6, entidade.getTurma());
            stmt.setString(7, entidade.getCurso());
            stmt.setString(8, entidade.getTurno());
            stmt.setString(9, entidade.getCurriculo());
            stmt.setString(10, entidade.getTipo_ativ_compl());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        }catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APrU_LY_DISC_ATIV_COMPL_CARGA_HOR with 19 parameters: 1 for the error text, 2 to 10
     * for the old entity's values and 11 to 19 for the new entity's, each block in column order.
     * The signature takes entidadeNova first, but the old values are sent first in the call.
     */
    @Override
    protected String executePrU(Ly_disc_ativ_compl_carga_hor entidadeNova, final Ly_disc_ativ_compl_carga_hor entidadeVelha) {
        String erro = null;
        if (!existeEP("a_APrU_LY_DISC_ATIV_COMPL_CARGA_HOR")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DISC_ATIV_COMPL_CARGA_HOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            // The old values are input only, so entidadeVelha is never written back.
            stmt.setBigDecimal(2, (entidadeVelha.getId() !=null) ? new java.math.BigDecimal(entidadeVelha.getId()) : null);
            stmt.setBigDecimal(3, (entidadeVelha.getAno() !=null) ? new java.math.BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(4, (entidadeVelha.getSemestre() !=null) ? new java.math.BigDecimal(entidadeVelha.getSemestre()) : null);
            stmt.setString(5, entidadeVelha.getDisciplina());
            stmt.setString(6, entidadeVelha.getTurma());
            stmt.setString(7, entidadeVelha.getCurso());
            stmt.setString(8, entidadeVelha.getTurno());
            stmt.setString(9, entidadeVelha.getCurriculo());
            stmt.setString(10, entidadeVelha.getTipo_ativ_compl());
            stmt.setBigDecimal(11, (entidadeNova.getId() !=null) ? new java.math.BigDecimal(entidadeNova.getId()) : null);
            stmt.setBigDecimal(12, (entidadeNova.getAno() !=null) ? new java.math.BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(13, (entidadeNova.getSemestre() !=null) ? new java.math.BigDecimal(entidadeNova.getSemestre()) : null);
            stmt.setString(14, entidadeNova.getDisciplina());
            stmt.setString(15, entidadeNova.getTurma());
            stmt.setString(16, entidadeNova.getCurso());
            stmt.setString(17, entidadeNova.getTurno());
            stmt.setString(18, entidadeNova.getCurriculo());
            stmt.setString(19, entidadeNova.getTipo_ativ_compl());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Only the new block, 11 to 19, is registered for output, so the procedure can change
            // entidadeNova but not entidadeVelha.
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

            // Overwrites entidadeNova with the procedure's values. SQL NULL in id becomes 0; ano and
            // semestre keep null.
            entidadeNova.setId(stmt.getLong(11));
            entidadeNova.setAno(stmt.getObject(12) == null ? null : stmt.getShort(12));
            entidadeNova.setSemestre(stmt.getObject(13) == null ? null : stmt.getByte(13));
            entidadeNova.setDisciplina(stmt.getString(14));
            entidadeNova.setTurma(stmt.getString(15));
            entidadeNova.setCurso(stmt.getString(16));
            entidadeNova.setTurno(stmt.getString(17));
            entidadeNova.setCurriculo(stmt.getString(18));
            entidadeNova.setTipo_ativ_compl(stmt.getString(19));
            return erro;
        }catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

    }

    /**
     * Same 19-parameter layout as executePrU, but only parameter 1 is an output, so neither entity
     * changes. Returns the procedure's error text, or null when
     * a_APoU_LY_DISC_ATIV_COMPL_CARGA_HOR does not exist.
     */
    @Override
    protected String executePoU(Ly_disc_ativ_compl_carga_hor entidadeNova, final Ly_disc_ativ_compl_carga_hor entidadeVelha) {
        String erro = null;
        if (!existeEP("a_APoU_LY_DISC_ATIV_COMPL_CARGA_HOR")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DISC_ATIV_COMPL_CARGA_HOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha.getId() !=null) ? new java.math.BigDecimal(entidadeVelha.getId()) : null);
            stmt.setBigDecimal(3, (entidadeVelha.getAno() !=null) ? new java.math.BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(4, (entidadeVelha.getSemestre() !=null) ? new java.math.BigDecimal(entidadeVelha.getSemestre()) : null);
            stmt.setString(5, entidadeVelha.getDisciplina());
            stmt.setString(6, entidadeVelha.getTurma());
            stmt.setString(7, entidadeVelha.getCurso());
            stmt.setString(8, entidadeVelha.getTurno());
            stmt.setString(9, entidadeVelha.getCurriculo());
            stmt.setString(10, entidadeVelha.getTipo_ativ_compl());
            stmt.setBigDecimal(11, (entidadeNova.getId() !=null) ? new java.math.BigDecimal(entidadeNova.getId()) : null);
            stmt.setBigDecimal(12, (entidadeNova.getAno() !=null) ? new java.math.BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(13, (entidadeNova.getSemestre() !=null) ? new java.math.BigDecimal(entidadeNova.getSemestre()) : null);
            stmt.setString(14, entidadeNova.getDisciplina());
            stmt.setString(15, entidadeNova.getTurma());
            stmt.setString(16, entidadeNova.getCurso());
            stmt.setString(17, entidadeNova.getTurno());
            stmt.setString(18, entidadeNova.getCurriculo());
            stmt.setString(19, entidadeNova.getTipo_ativ_compl());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        }catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Like executePrI, sends the entity's ten values as in/out parameters and copies every
     * returned value back into entidade, so the procedure can alter the entity it was passed.
     * Returns null without a call when a_APrD_LY_DISC_ATIV_COMPL_CARGA_HOR does not exist.
     */
    @Override
    protected String executePrD(Ly_disc_ativ_compl_carga_hor entidade) {
        String erro = null;
        if (!existeEP("a_APrD_LY_DISC_ATIV_COMPL_CARGA_HOR")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DISC_ATIV_COMPL_CARGA_HOR(?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId() !=null) ? new java.math.BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, (entidade.getAno() !=null) ? new java.math.BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, (entidade.getSemestre() !=null) ? new java.math.BigDecimal(entidade.getSemestre()) : null);
            stmt.setString(5, entidade.getDisciplina());
            stmt.setString(6, entidade.getTurma());
            stmt.setString(7, entidade.getCurso());
            stmt.setString(8, entidade.getTurno());
            stmt.setString(9, entidade.getCurriculo());
            stmt.setString(10, entidade.getTipo_ativ_compl());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

            // Unlike executePrI, the id is read with getLong alone, so an SQL NULL id comes back
            // as 0 rather than null. Ano and semestre keep null through the getObject test.
            entidade.setId(stmt.getLong(2));
            entidade.setAno(stmt.getObject(3) == null ? null : stmt.getShort(3));
            entidade.setSemestre(stmt.getObject(4) == null ? null : stmt.getByte(4));
            entidade.setDisciplina(stmt.getString(5));
            entidade.setTurma(stmt.getString(6));
            entidade.setCurso(stmt.getString(7));
            entidade.setTurno(stmt.getString(8));
            entidade.setCurriculo(stmt.getString(9));
            entidade.setTipo_ativ_compl(stmt.getString(10));
            return erro;
        }catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Sends the ten values with only parameter 1 as an output, so entidade is not changed. Returns
     * the procedure's error text, or null when a_APoD_LY_DISC_ATIV_COMPL_CARGA_HOR does not exist.
     */
    @Override
    protected String executePoD(Ly_disc_ativ_compl_carga_hor entidade) {
        String erro = null;
        if (!existeEP("a_APoD_LY_DISC_ATIV_COMPL_CARGA_HOR")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DISC_ATIV_COMPL_CARGA_HOR(?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId() !=null) ? new java.math.BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, (entidade.getAno() !=null) ? new java.math.BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, (entidade.getSemestre() !=null) ? new java.math.BigDecimal(entidade.getSemestre()) : null);
            stmt.setString(5, entidade.getDisciplina());
            stmt.setString(6, entidade.getTurma());
            stmt.setString(7, entidade.getCurso());
            stmt.setString(8, entidade.getTurno());
            stmt.setString(9, entidade.getCurriculo());
            stmt.setString(10, entidade.getTipo_ativ_compl());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        }catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
