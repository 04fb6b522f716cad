/*
 * Declares the gateway that runs a stored procedure by name with zero to ten positional arguments.
 * It has two families of calls. lista returns rows from the procedure's result and takes a
 * QueryAttributes paging request. busca returns one row and takes no paging request. Each argument
 * is bound in the order given, so the argument order must match the procedure's own parameter
 * order.
 */
package techne.lyceum.data;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 * Implemented by DBImpl, which is registered as the Spring bean named db.
 */
public interface DB {

    /**
     * Todos os métodos lista e busca dessa interface executam uma Stored
     * Procedure.
     *
     * @param procedure Nome da procedure. Ex.: ACADEMICO.SP_OK
     *
     * Os parâmetros após o nome da procedure são os parâmetros da procedure.
     * Existem versões para 0 a 10 parâmetros.
     */
    public List<DataMap> lista(String procedure, QueryAttributes queryAttributes);

    /**
     * In DBImpl, a null queryAttributes means start at row 0 and return at most 10000 rows, and a
     * count of zero or less falls back to that same cap.
     */
    public List<DataMap> lista(String procedure, Object parametro1, QueryAttributes queryAttributes);

    /**
     * Each further overload adds one positional argument, and argument n binds to the n-th
     * placeholder of the generated call. A null argument is still sent as a SQL NULL, so it keeps
     * its position rather than being skipped.
     */
    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, QueryAttributes queryAttributes);

    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, QueryAttributes queryAttributes);

    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, QueryAttributes queryAttributes);

    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, QueryAttributes queryAttributes);

    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, QueryAttributes queryAttributes);

    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7, QueryAttributes queryAttributes);

    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7, Object parametro8, QueryAttributes queryAttributes);

    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7, Object parametro8, Object parametro9, QueryAttributes queryAttributes);

    /**
     * Ten arguments is the largest arity offered, so a procedure with more parameters cannot be
     * called through this interface.
     */
    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7, Object parametro8, Object parametro9, Object parametro10, QueryAttributes queryAttributes);



    /**
     * In DBImpl, busca reads the procedure's whole result with the default window. It then returns
     * the first row, or an empty DataMap when there are no rows, and never returns null.
     */
    public DataMap busca(String procedure);

    public DataMap busca(String procedure, Object parametro1);

    public DataMap busca(String procedure, Object parametro1, Object parametro2);

    public DataMap busca(String procedure, Object parametro1, Object parametro2,
            Object parametro3);

    public DataMap busca(String procedure, Object parametro1, Object parametro2,
            Object parametro3, Object parametro4);

    public DataMap busca(String procedure, Object parametro1, Object parametro2,
            Object parametro3, Object parametro4, Object parametro5);

    public DataMap busca(String procedure, Object parametro1, Object parametro2,
            Object parametro3, Object parametro4, Object parametro5,
            Object parametro6);

    public DataMap busca(String procedure, Object parametro1, Object parametro2,
            Object parametro3, Object parametro4, Object parametro5,
            Object parametro6, Object parametro7);

    public DataMap busca(String procedure, Object parametro1, Object parametro2,
            Object parametro3, Object parametro4, Object parametro5,
            Object parametro6, Object parametro7, Object parametro8);

    public DataMap busca(String procedure, Object parametro1, Object parametro2,
            Object parametro3, Object parametro4, Object parametro5,
            Object parametro6, Object parametro7, Object parametro8,
            Object parametro9);

    /**
     * Ten arguments is also the largest arity for busca.
     */
    public DataMap busca(String procedure, Object parametro1, Object parametro2,
            Object parametro3, Object parametro4, Object parametro5,
            Object parametro6, Object parametro7, Object parametro8,
            Object parametro9, Object parametro10);

}
